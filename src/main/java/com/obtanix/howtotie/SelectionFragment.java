/*
 * One page of a paged item menu. A normal page fills ITEMS_PER_PAGE slots with a drawable, title
 * and subtitle, each looked up by name from its global item number, while the last page shows a
 * separate layout instead. newInstance stores the page number and last flag as arguments, and
 * onCreate reads them back.
 */
package com.obtanix.howtotie;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectionFragment extends Fragment {
    /**
     * Zero-based page index, read from the arguments in onCreate.
     */
    int pageI;
    boolean isLast;

    static SelectionFragment newInstance(int page, boolean last) {
        SelectionFragment pageFragment = new SelectionFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("pageI", page);
        arguments.putBoolean("isLast", last);

        // Keeping the values in arguments rather than plain fields means they are restored when
        // the system recreates the fragment.
        pageFragment.setArguments(arguments);
        return pageFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageI = getArguments().getInt("pageI");
        isLast = getArguments().getBoolean("isLast");
    }
    /**
     * Slots per page; the layout needs image, text, title and subtitle ids for each index below
     * this value.
     */
    static final int ITEMS_PER_PAGE = 2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selection_fragment, null);
        View normalLayout = view.findViewById(R.id.normalLayout);
        View lastLayout = view.findViewById(R.id.lastLayout);
        // The last page hides the item slots entirely and skips all lookups.
        if(!isLast){
            normalLayout.setVisibility(View.VISIBLE);
            lastLayout.setVisibility(View.GONE);

            // Views and resources are looked up by name, indexed by slot and by global item number
            for (int i = 0; i < ITEMS_PER_PAGE; i++){
                // Slot ids are resolved by name, so slot 1 uses image1, text1, title1 and
                // subtitle1.
                ImageButton imageButton = view.findViewById(getResources().getIdentifier("image" + Integer.toString(i), "id", getActivity().getPackageName()));
                LinearLayout textLayout = view.findViewById(getResources().getIdentifier("text" + Integer.toString(i), "id", getActivity().getPackageName()));
                TextView titleTextView = view.findViewById(getResources().getIdentifier("title" + Integer.toString(i), "id", getActivity().getPackageName()));
                TextView subtitleTextView = view.findViewById(getResources().getIdentifier("subtitle" + Integer.toString(i), "id", getActivity().getPackageName()));
                // The global item number is pageI*ITEMS_PER_PAGE+i: page 3, slot 1 gives 3*2+1 =
                // 7, which loads menu_7, title_7 and subtitle_7.
                imageButton.setImageResource(getResources().getIdentifier("menu_" + Integer.toString(pageI*ITEMS_PER_PAGE+i), "drawable", getActivity().getPackageName()));
                titleTextView.setText(getResources().getIdentifier("title_" + Integer.toString(pageI*ITEMS_PER_PAGE+i), "string", getActivity().getPackageName()));
                subtitleTextView.setText(getResources().getIdentifier("subtitle_" + Integer.toString(pageI*ITEMS_PER_PAGE+i), "string", getActivity().getPackageName()));
                // The image and its text block both carry the global item number as a tag, so
                // getTag on either view yields the same item.
                imageButton.setTag(pageI*ITEMS_PER_PAGE+i);
                textLayout.setTag(pageI*ITEMS_PER_PAGE+i);
            }
        }else{
            normalLayout.setVisibility(View.GONE);
            lastLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
