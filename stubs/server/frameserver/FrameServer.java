/*
 * Stand-in for the frame server (frames.example), which can't be had here. It serves
 * /allcollages/<Name>Frames.zip for each folder <Name>Frames in stubs/frames, zipped in memory, and
 * 404 for any other name. The app keeps its URL; -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT
 * send it here. Start: java stubs/server/frameserver/FrameServer.java PORT (from the project root).
 */
package frameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FrameServer {
	/** The zips served, by file name (e.g. "WaterfallFrames.zip"). */
	public final Map<String, byte[]> zips = new HashMap<String, byte[]>();
	private final HttpServer server;

	private FrameServer(File framesDir, int port) throws IOException {
		for (File dir : framesDir.listFiles()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
				add(zip, dir, dir.getName() + "/");
			}
			zips.put(dir.getName() + ".zip", bytes.toByteArray());
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/allcollages/", this::serve);
		server.start();
	}

	/** Starts serving the folders of framesDir on port (0: any free one). */
	public static FrameServer start(File framesDir, int port) throws IOException {
		return new FrameServer(framesDir, port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static void add(ZipOutputStream zip, File dir, String prefix) throws IOException {
		for (File file : dir.listFiles()) {
			if (file.isDirectory()) {
				add(zip, file, prefix + file.getName() + "/");
			} else {
				zip.putNextEntry(new ZipEntry(prefix + file.getName()));
				zip.write(Files.readAllBytes(file.toPath()));
			}
		}
	}

	/** Proxy-style requests carry the absolute URL: only its path counts. */
	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] zip = zips.get(path.substring("/allcollages/".length()));
		if (zip == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, zip.length);
			exchange.getResponseBody().write(zip);
		}
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		start(new File("stubs/frames"), Integer.parseInt(args[0]));
	}
}
