/*
 * Lists the five frame categories and lets the user open one. A click hands a new FrameDownloader
 * and that category's listener to the matching load call, which either reuses extracted files or
 * downloads them. onResume hides each category's downloader image and separator once its frames
 * exist on disk. openFrameScreen parses a category's json into frame layouts, stores them in the
 * static ImageList.images, and starts FrameSelectionScreen with the frame paths and screenId as
 * frame_category.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.mivinix.besteditor.photocollage.R;
import com.mivinix.besteditor.photocollage.framescollages.FrameDownloader.DownloadListener;
import com.mivinix.besteditor.photocollage.freecollage.model.ImageList;
import com.caldadex.adclient.AdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FramesActivity extends Activity {

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_frames);
	// Created on the main thread here, so postToUiThread runs its work there and can be used only
	// after onCreate.
	handler = new Handler();
	if(AdManager.shouldShowAd(getApplication()))
	{
	    AdManager.showAd();
	}
	
    }
    
    @Override
    protected void onResume() {
	// Rechecked on every resume, so the views reflect categories downloaded while the activity was
	// away.
	updateDownloadButtons();
	super.onResume();
    }
    
    /**
     * Takes a View in the form an android:onClick handler needs; the view itself is not used.
     */
    public void onWaterfall(View view)
    {
	downloadWaterfallFrames();
    }
    
    public void onForest(View view)
    {
	downloadForestFrames();
    }
    
    public void onAnimal(View view)
    {
	downloadWildAnimalFrames();
    }

    public void onBeache(View view)
    {
	downloadBeachFrames();
    }
    
    public void onNature(View view)
    {
	downloadNatureFrames();
    }
    
    /**
     * A fresh downloader and listener per click; showProgress true makes the download show a
     * dialog on this activity.
     */
    public void downloadWaterfallFrames()
    {
	FrameDownloader downloader = new FrameDownloader();
	DownloadListener listener = new WaterfallListener(this, downloader);
	downloader.loadWaterfallFrames(this, listener, true);
    }
    Handler handler;

    /**
     * Queues UpdateButtonsRunnable on the main thread, so code on other threads can ask for a UI
     * update.
     */
    protected void postToUiThread()
    {
	handler.post(new UpdateButtonsRunnable(this));
    }
    
    public void downloadForestFrames()
    {
	FrameDownloader downloader = new FrameDownloader();
	DownloadListener listener = new ForestListener(this, downloader);
	downloader.loadForestFrames(this, listener, true);
    }
    
    public void downloadNatureFrames()
    {
	FrameDownloader downloader = new FrameDownloader();
	DownloadListener listener = new NatureListener(this, downloader);
	downloader.loadNatureFrames(this, listener, true);
    }
    
    public void downloadWildAnimalFrames()
    {
	FrameDownloader downloader = new FrameDownloader();
	DownloadListener listener = new WildAnimalListener(this, downloader);
	downloader.loadWildAnimalFrames(this, listener, true);
    }
    
    public void downloadBeachFrames()
    {
	FrameDownloader downloader = new FrameDownloader();
	DownloadListener listener = new BeachListener(this, downloader);
	downloader.loadBeachFrames(this, listener, true);
    }
    

    /**
     * Presence is tested by a non-null frame-file array, which FrameDownloader returns only for a
     * non-empty extracted folder.
     */
    void updateDownloadButtons()
    {

	FrameDownloader downloader = new FrameDownloader();
	if(downloader.waterfallFrameFiles(getApplicationContext())!=null)
	{
	    findViewById(R.id.imageview_waterfall_downloader).setVisibility(View.GONE);
	    findViewById(R.id.imageview_seprator_waterfall).setVisibility(View.GONE);
	}
	else 
	{
	    findViewById(R.id.imageview_waterfall_downloader).setVisibility(View.VISIBLE);
	    findViewById(R.id.imageview_seprator_waterfall).setVisibility(View.VISIBLE);
	}
	
	if(downloader.forestFrameFiles(getApplicationContext())!=null)
	{
	    findViewById(R.id.imageview_forest_downloader).setVisibility(View.GONE);
	    findViewById(R.id.imageview_seprator_forest).setVisibility(View.GONE);
	}
	else 
	{
	    findViewById(R.id.imageview_forest_downloader).setVisibility(View.VISIBLE);
	    findViewById(R.id.imageview_seprator_forest).setVisibility(View.VISIBLE);
	}
	
	if(downloader.beachFrameFiles(getApplicationContext())!=null)
	{
	    findViewById(R.id.imageview_beach_downloader).setVisibility(View.GONE);
	    findViewById(R.id.imageview_seprator_beach).setVisibility(View.GONE);
	}
	else 
	{
	    findViewById(R.id.imageview_beach_downloader).setVisibility(View.VISIBLE);
	    findViewById(R.id.imageview_seprator_beach).setVisibility(View.VISIBLE);
	}
	
	if(downloader.natureFrameFiles(getApplicationContext())!=null)
	{
	    findViewById(R.id.imageview_nature_downloader).setVisibility(View.GONE);
	    findViewById(R.id.imageview_seprator_nature).setVisibility(View.GONE);
	}
	else 
	{
	    findViewById(R.id.imageview_nature_downloader).setVisibility(View.VISIBLE);
	    findViewById(R.id.imageview_seprator_nature).setVisibility(View.VISIBLE);
	}
	
	if(downloader.wildAnimalFrameFiles(getApplicationContext())!=null)
	{
	    findViewById(R.id.imageview_wild_animal_downloader).setVisibility(View.GONE);
	    findViewById(R.id.imageview_seprator_animal).setVisibility(View.GONE);
	}
	else {

	    findViewById(R.id.imageview_wild_animal_downloader).setVisibility(View.VISIBLE);
	    findViewById(R.id.imageview_seprator_animal).setVisibility(View.VISIBLE);
	}
	    
    }
    


 @Override
 public void onBackPressed() {
    	if(AdManager.shouldShowAd(getApplication()))
    	{
    	    AdManager.showAd();
    	}
        super.onBackPressed();
    }

 /**
  * jsonFile must be non-null, since its path is read at once; the parse runs on the calling thread
  * before the next screen starts.
  */
 final void openFrameScreen(ArrayList<String> filePaths,File jsonFile,int screenId)
 {
     
     List<FrameLayoutInfo> frameLayoutList = FrameLayoutParser.parse(FrameJsonReader.readJson(getApplicationContext(), jsonFile.getAbsolutePath()));
     
     Intent intent = new Intent(this, FrameSelectionScreen.class);
     intent.putExtra("isCollage", true);
     intent.putExtra("frame_category", screenId);
     intent.putStringArrayListExtra("filePathList", filePaths);
     // The previous list is emptied before it is replaced, so any holder of the old reference sees
     // it empty.
     if(ImageList.images!=null)
     {
	 ImageList.images.clear();
     }
     // The layouts reach FrameSelectionScreen through this static field rather than the intent;
     // only the file paths and flags go as extras.
     ImageList.images = frameLayoutList;
     startActivity(intent);
     
 }

}
