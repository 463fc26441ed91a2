/*
 * Makes each of five frame categories available on disk. A load call reuses an already extracted
 * folder, or else downloads that category's zip into a folder under the external cache dir shared
 * by all five categories, and extracts it there. The frame-files and json lookups find the
 * extracted files by fixed sub-paths and return null when they are absent; the load calls and
 * FramesActivity both use that null as the "not downloaded" test. DownloadTask runs the transfer
 * off the UI thread and reports through a DownloadListener.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.mivinix.besteditor.photocollage.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FrameDownloader {
    
    /**
     * Runs as execute(url). onPreExecute shows the dialog, doInBackground downloads and unzips,
     * onProgressUpdate forwards percentages, and onPostExecute dismisses the dialog and reports
     * success. An AsyncTask runs only once, so every load call builds a new one.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {
	/**
	 * Builds the dialog here but shows it only in onPreExecute; with showProgress false the dialog
	 * stays null and progress reaches only the listener.
	 */
	public DownloadTask(Context context,DownloadListener listener,boolean showProgress,File zipFile) {
	    this.zipFile = zipFile;
	    this.context = context;
	    this.listener = listener;
	    this.showProgress = showProgress;
	    if(this.showProgress)
	    {
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage(this.context.getString(R.string.txt_downloading));
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
	    }
	}

	private File zipFile;
	private Context context;
	private DownloadListener listener;
	private ProgressDialog progressDialog;
	private boolean showProgress = false;
	

	/**
	 * Extracts every entry under destDir, keeping its relative path and reusing one 4096-byte
	 * buffer; an existing file of the same name is truncated and overwritten.
	 */
	private void unzip(File zipFile,File destDir) throws IOException {
	    try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
		ZipEntry ze = null;
		 // Ends with a separator because file entries below are built by plain string
		 // concatenation with the entry name.
		 String destPath = destDir.getPath() + File.separatorChar;
		byte[] buffer = new byte[4096];
		while ((ze = zis.getNextEntry()) != null) {
		   
		    // skip entries whose path leaves the destination folder
		    if (!new File(destPath, ze.getName()).getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
			// For example, an entry named ../x resolves to destDir's parent. Appending the
			// separator to the prefix also stops a sibling folder whose name merely starts with
			// destDir's name from passing.
			continue;
		    }

		    // create dir if required while unzipping
		    if (ze.isDirectory()) {
			File folder = new File(destPath, ze.getName());
			if (!folder.exists()) {
			    folder.mkdirs();
			}
			Log.e("zip entry dir", "" + ze.getName());
		    } else {
			File file = new File(destPath + ze.getName());
			// Parent folders are created per file because an archive may list a file without an
			// earlier entry for its directory.
			if (!file.getParentFile().exists()) {
			    file.getParentFile().mkdirs();

			}
			try (FileOutputStream fout = new FileOutputStream(file)) {
			    int n = 0;
			    // read returns -1 at the end of the current entry, not of the whole archive, so
			    // this copies exactly one entry.
			    while ((n = zis.read(buffer)) != -1) {
				fout.write(buffer, 0, n);
			    }
			}
			Log.e("zip entry file", "" + ze.getName());
		    }

		}

	    } catch (Exception e) {
		e.printStackTrace();
		// the caller reports the failure instead of opening partial frames
		throw e;
	    }

	}
	
	/**
	 * False when there is no active network at all (getActiveNetworkInfo returns null) or it is
	 * not connected.
	 */
	private boolean isNetworkAvailable() {
	   ConnectivityManager connectivityManager 
	        = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	   NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	   return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	protected String doInBackground(String... params) {
	    return downloadFile(params);
	}

	/**
	 * Streams the file at sUrl[0] into zipFile, then extracts it beside the zip and returns that
	 * folder's path. A missing network or any exception is reported to the listener here and
	 * yields null, so onDownloaded then only closes the dialog.
	 */
	protected String downloadFile(String... sUrl) {
	    
	    if(isNetworkAvailable())
	    {
	   InputStream input = null;
	   OutputStream output = null;
	   try {
	       URL url = new URL(sUrl[0]);
	       URLConnection connection = url.openConnection();
	       connection.connect();
	       // The server's declared length, or -1 when it sends none; progress is published only
	       // for a positive value.
	       int lengthOfFile = connection.getContentLength();

	 
	       // The bytes are read through url.openStream, so the connection above serves only to
	       // read the length.
	       input = new BufferedInputStream(url.openStream(), 8192);
	       output = new FileOutputStream(zipFile);

	       byte data[] = new byte[1024];

	       long total = 0;
	       int count = 0;
	       while ((count = input.read(data)) != -1) {
	           total += count;
	           // total is a long, so total*100 cannot overflow; with lengthOfFile 2000000 and
	           // total 500000 it publishes 500000*100/2000000 = 25 percent.
	           if (lengthOfFile > 0)
	               publishProgress((int)((total*100)/lengthOfFile));
		   output.write(data, 0, count);

	       }

	       // Closed here, before unzip, so the whole archive is on disk before it is read back.
	       output.flush();
	       output.close();
	       input.close();
	       
	       unzip(zipFile, zipFile.getParentFile());
	       // The parent is the shared cache folder, where the category's frame folder now sits
	       // beside its zip.
	       return zipFile.getParentFile().getPath();

	   } catch (Exception e) {
	       // Catches failures from both the transfer and the extraction, since unzip rethrows its
	       // errors.
	       e.printStackTrace();

	       listener.onDownloadError();
	       return null;

	   } finally {
	       // Releases the streams on the failure path; on success they are already closed, and
	       // closing them again has no effect.
	       try {
		   if (output != null)
		       output.close();
		   if (input != null)
		       input.close();
	       } catch (IOException e) {
		   e.printStackTrace();
	       }
	   }
	}
	   else 
	   {
	       listener.onNoNetwork();
	       return null;
	   }
	}


	/**
	 * Runs on the UI thread through onPostExecute; the listener hears only of success here, since
	 * failures were reported inside downloadFile.
	 */
	protected void onDownloaded(String downloadedPath) {
	    if(showProgress)
	    {
	    if (progressDialog != null && progressDialog.isShowing())
		progressDialog.dismiss();
	    }
	    Log.e("test", " onpost execute onFileDownloaded " + downloadedPath);
	    if(downloadedPath!=null)
		listener.onDownloaded(downloadedPath);
	    super.onPostExecute(downloadedPath);
	}





	/**
	 * values[0] is the 0..100 percentage from downloadFile; it goes to the dialog only while the
	 * dialog is showing, and to the listener when one is set.
	 */
	protected void updateProgress(Integer... values) {
	    if(progressDialog!=null && progressDialog.isShowing())
	    {
	    progressDialog.setProgress(values[0]);
	    }
	    if(listener!=null)
	    {
		listener.onProgress(values[0]);
	    }
	    super.onProgressUpdate(values);
	}


	@Override
	protected void onPostExecute(String result) {
	    onDownloaded(result);
	}



	@Override
	protected void onPreExecute() {
	    if(showProgress && progressDialog!=null)
	    {
	    progressDialog.show();
	    }
	    super.onPreExecute();
	}


	@Override
	protected void onProgressUpdate(Integer... values) {
	    updateProgress(values);
	}

    }
    
    /**
     * Points at Waterfall.zip in the folder shared by all five categories, creating that folder if
     * needed; the zip itself may not exist yet.
     */
    private File waterfallZipFile(Context context)
    {
	File zipFile = new File(context.getExternalCacheDir().getPath() + File.separatorChar + "holidsframes","Waterfall.zip");
	if(!zipFile.getParentFile().exists())
	{
	    zipFile.getParentFile().mkdirs();
	}
	
	return zipFile;
    }
    
    private File natureZipFile(Context context)
    {
	    File zipFile = new File(context.getExternalCacheDir().getPath() + File.separatorChar + "holidsframes","Nature.zip");
	    if(!zipFile.getParentFile().exists())
	    {
	    	zipFile.getParentFile().mkdirs();
	    }
	
	    return zipFile;
    }
    
    private File forestZipFile(Context context)
    {
	File zipFile = new File(context.getExternalCacheDir().getPath() + File.separatorChar + "holidsframes","Forest.zip");
	if(!zipFile.getParentFile().exists())
	{
	    zipFile.getParentFile().mkdirs();
	}
	
	return zipFile;
    }
    
    private File wildAnimalZipFile(Context context)
    {
	File zipFile = new File(context.getExternalCacheDir().getPath() + File.separatorChar + "holidsframes","WildAnimal.zip");
	if(!zipFile.getParentFile().exists())
	{
	    zipFile.getParentFile().mkdirs();
	}
	
	return zipFile;
    }
    
    
    private File beachZipFile(Context context)
    {
	File zipFile = new File(context.getExternalCacheDir().getPath() + File.separatorChar + "holidsframes","Beach.zip");
	if(!zipFile.getParentFile().exists())
	{
	    zipFile.getParentFile().mkdirs();
	}
	
	return zipFile;
    }
    
    /**
     * A non-empty extracted frame folder counts as already downloaded and is reported at once,
     * synchronously on the caller's thread. Otherwise a new DownloadTask fetches and extracts the
     * zip and reports later on the UI thread.
     */
    public void loadWaterfallFrames(Context context,DownloadListener listener,boolean showProgress)
    {
	File[] files = waterfallFrameFiles(context);
	if (files!=null && files.length>0) 
	{
	listener.onDownloaded(waterfallZipFile(context).getParentFile().getPath());
	}
	else
	{
	    DownloadTask downloadTask = new DownloadTask(context, listener,showProgress,waterfallZipFile(context));
						          
	    downloadTask.execute("http://frames.example/allcollages/WaterfallFrames.zip");
	}
    }
    
    /**
     * Lists the extracted WaterfallFrames/Frames folder. It returns null, never an empty array,
     * when the folder is missing, unreadable or empty, so callers test only for null.
     */
    public File[] waterfallFrameFiles(Context context)
    {
	File directory = new File(waterfallZipFile(context).getParentFile().getPath() + File.separatorChar + "WaterfallFrames","Frames");
	if (directory.exists()) 
	{
	File[] children = directory.listFiles();
	if(children!=null && children.length>0)
	{
	    return children;
	}
	}
	return null;
    }
    
    
    /**
     * The single file named json inside WaterfallFrames, or null until it has been extracted.
     */
    public File waterfallJsonFile(Context context)
    {
	File jsonFile = new File(waterfallZipFile(context).getParentFile().getPath() + File.separatorChar + "WaterfallFrames","json");
	if (jsonFile.exists()) {
	return jsonFile;
	}
	return null;
    }
    
    public void loadNatureFrames(Context context,DownloadListener listener,boolean showProgress)
    {
	File[] files = natureFrameFiles(context);
	if (files!=null && files.length>0) 
	{
	listener.onDownloaded(natureZipFile(context).getParentFile().getPath());
	}
	else
	{
	    DownloadTask downloadTask = new DownloadTask(context, listener,showProgress,natureZipFile(context));
						          
	    downloadTask.execute("http://frames.example/allcollages/NatureFrames.zip");
	}
    }
    
    /**
     * Forest variant of the same flow; its reuse test is forestFrameFiles returning files.
     */
    public void loadForestFrames(Context context,DownloadListener listener,boolean showProgress)
    {
	File[] files = forestFrameFiles(context);
	if (files!=null && files.length>0) 
	{
	listener.onDownloaded(forestZipFile(context).getParentFile().getPath());
	}
	else
	{
	    DownloadTask downloadTask = new DownloadTask(context, listener,showProgress,forestZipFile(context));
						          
	    downloadTask.execute("http://frames.example/allcollages/ForestFrames.zip");
	}
    }
    
    public File[] natureFrameFiles(Context context)
    {
	File directory = new File(natureZipFile(context).getParentFile().getPath() + File.separatorChar + "NatureFrames","Frames");
	if (directory.exists()) 
	{
	File[] children = directory.listFiles();
	if(children!=null && children.length>0)
	{
	    return children;
	}
	}
	return null;
    }
    
    public File natureJsonFile(Context context)
    {
	File jsonFile = new File(natureZipFile(context).getParentFile().getPath() + File.separatorChar + "NatureFrames","json");
	if (jsonFile.exists()) 
	{
	return jsonFile;
	}
	return null;
    }
    
    
    /**
     * Wild-animal variant; the folders looked up after extraction are under WildLifeFrames.
     */
    public void loadWildAnimalFrames(Context context,DownloadListener listener,boolean showProgress)
    {
	File[] files = wildAnimalFrameFiles(context);
	if (files!=null && files.length>0) 
	{
	listener.onDownloaded(wildAnimalZipFile(context).getParentFile().getPath());
	}
	else
	{
	    DownloadTask downloadTask = new DownloadTask(context, listener,showProgress,wildAnimalZipFile(context));
						          
	    downloadTask.execute("http://frames.example/allcollages/WildLifeFrames.zip");
	}
    }
    
    /**
     * Beach variant of the same cache-or-download flow.
     */
    public void loadBeachFrames(Context context,DownloadListener listener,boolean showProgress)
    {
	 File[] files = beachFrameFiles(context);
	 if (files!=null && files.length>0) 
	 {
	 listener.onDownloaded(beachZipFile(context).getParentFile().getPath());
	 }
	else
	{
	    DownloadTask downloadTask = new DownloadTask(context, listener,showProgress,beachZipFile(context));
						          
	    downloadTask.execute("http://frames.example/allcollages/BeachFrames.zip");
	}
    }

    public File[] forestFrameFiles(Context context)
    {
	File directory = new File(forestZipFile(context).getParentFile().getPath() + File.separatorChar + "ForestFrames","Frames");
	if (directory.exists()) 
	{
	File[] children = directory.listFiles();
	if(children!=null && children.length>0)
	{
	    return children;
	}
	}
	return null;
    }
    
    public File forestJsonFile(Context context)
    {
	File jsonFile = new File(forestZipFile(context).getParentFile().getPath() + File.separatorChar + "ForestFrames","json");
	if (jsonFile.exists()) 
	{
	return jsonFile;
	}
	return null;
    }
    public File[] wildAnimalFrameFiles(Context context)
    {
	File directory = new File(wildAnimalZipFile(context).getParentFile().getPath() + File.separatorChar + "WildLifeFrames","Frames");
	if (directory.exists()) 
	{
	File[] children = directory.listFiles();
	if(children!=null && children.length>0)
	{
	    return children;
	}
	
	}
	return null;
    }
    
    public File wildAnimalJsonFile(Context context)
    {
	File jsonFile = new File(wildAnimalZipFile(context).getParentFile().getPath() + File.separatorChar + "WildLifeFrames","json");
	if (jsonFile.exists()) 
	{
	return jsonFile;
	}
	return null;
    }
    
    
    /**
     * Looks in BeachFrames/frames and, like the others, returns null instead of an empty array.
     */
    public File[] beachFrameFiles(Context context)
    {
	File directory = new File(beachZipFile(context).getParentFile().getPath() + File.separatorChar + "BeachFrames","frames");
	if (directory.exists()) 
	{
	    File[] children = directory.listFiles();
	    if(children!=null && children.length>0)
	    {
		return children;
	    }
	}
	return null;
    }
    
    public File beachJsonFile(Context context)
    {
	File jsonFile = new File(beachZipFile(context).getParentFile().getPath() + File.separatorChar + "BeachFrames","json");
	if (jsonFile.exists()) 
	{
	return jsonFile;
	}
	return null;
    }
    

    /**
     * onDownloaded receives the shared cache folder path, either synchronously from a load call or
     * from onPostExecute. onDownloadError and onNoNetwork come from downloadFile, and onProgress
     * receives 0..100.
     */
    public interface DownloadListener {
	void onDownloaded(String downloadedPath);
	
	void onDownloadError();
	
	void onProgress(int progress);
	
	void onNoNetwork();
    }
}
