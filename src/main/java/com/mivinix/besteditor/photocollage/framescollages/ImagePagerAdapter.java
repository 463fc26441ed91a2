/*
 * Supplies one full-size ImageView per local image path to a ViewPager. Each bitmap loads
 * asynchronously through the shared ImageLoader, with an ImagePageLoadListener that is told the
 * page position.
 */
package com.mivinix.besteditor.photocollage.framescollages;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<String> imagePaths;
    private ImageLoader imageLoader;
    private Context context;

    public ImagePagerAdapter(Context context, ArrayList<String> imagePaths) {
	this.context = context;
        this.imagePaths = imagePaths;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ImageView imageView = new ImageView(context);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.width = ViewPager.LayoutParams.MATCH_PARENT;
        params.height = ViewPager.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(params);
        String imageUrl = "file://" + imagePaths.get(position);

        imageLoader.displayImage(imageUrl, imageView, new ImagePageLoadListener(this, position, imageView));
        
        ViewPager vp = (ViewPager) view;
        vp.addView(imageView);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return imageView;
    }


    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
	return view==object;
    }
    
    /**
     * The list is held by reference, so after the caller changes it, this makes the pager reread
     * getCount and rebuild its pages.
     */
    public void reset()
    {
	notifyDataSetChanged();
    }

}
