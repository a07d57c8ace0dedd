/*
 * Shows one page image of one tutorial, loaded from a URL into a Fresco SimpleDraweeView with a
 * progress bar while it loads. newInstance stores the tutorial and page indices as arguments;
 * onCreate reads them back, and onCreateView builds the image path from them. It relies on Fresco
 * already being initialized by MyApplication.
 */
package com.obtanix.howtotie;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

public class TutorialFragment extends Fragment {
    int tutorialI;
    int pageI;
    static TutorialFragment newInstance(int tutorial, int page) {
        TutorialFragment pageFragment = new TutorialFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("tutorialI", tutorial);
        arguments.putInt("pageI", page);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tutorialI = getArguments().getInt("tutorialI");
        pageI = getArguments().getInt("pageI");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_fragment, null);
        SimpleDraweeView image = view.findViewById(R.id.image);
        // The path is url_prefix + tutorial + "/" + page + ".jpg", so tutorial 4, page 2 gives the
        // prefix followed by 4/2.jpg.
        Uri imageUri = Uri.parse(getString(R.string.url_prefix) + Integer.toString(tutorialI) + "/" + Integer.toString(pageI) + ".jpg");
        image.setImageURI(imageUri);

        // The hierarchy draws this progress bar while the image request is in progress.
        ProgressBarDrawable progressBarDrawable = new ProgressBarDrawable();
        progressBarDrawable.setColor(Color.parseColor("#cccccc"));
        // FIT_CENTER scales the whole picture into the view and keeps its aspect ratio, so no part
        // of the image is cropped.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(this.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setProgressBarImage(progressBarDrawable)
                .build();
        // Replaces the layout's default hierarchy with one that has this scale type and progress
        // bar.
        image.setHierarchy(hierarchy);

        return view;
    }
}
