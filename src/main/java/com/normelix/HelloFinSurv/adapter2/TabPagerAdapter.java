/*
 * Supplies fragments to a ViewPager and builds custom tab header views. Callers register each page
 * with addTab, which appends to four parallel lists so that one index addresses a page's fragment,
 * title, icon and subtitle. getItem and getCount read only the fragment list, and createTabView
 * reads the other three lists at the same index to fill an inflated tab layout.
 */
package com.normelix.HelloFinSurv.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.normelix.HelloFinSurv.R;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Entry i of each of these four lists belongs to the same tab, so they must only grow together
     * through addTab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> icons = new ArrayList<>();
    private List<String> subtitles = new ArrayList<>();


    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm, 1);
        this.context = context;
    }

    /**
     * Appends to all four lists in one step; a tab's position is its insertion order, starting at
     * 0.
     */
    public void addTab(Fragment fragment, String title, int icon, String subtitle) {
        fragments.add(fragment);
        titles.add(title);
        icons.add(icon);
        subtitles.add(subtitle);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Builds a label from the index alone, so "Page 0", "Page 1" and so on; the title passed
        // to addTab appears only in views from createTabView.
        return "Page " + position;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * position must be below getCount(), or the list lookups throw IndexOutOfBoundsException.
     */
    public View createTabView(int position) {
        // Inflated with no parent, so the returned view is not attached anywhere until the caller
        // places it.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);

        TextView titleView = view.findViewById(R.id.title);
        ImageView iconView = view.findViewById(R.id.icon);
        LinearLayout subtitleLayout = view.findViewById(R.id.subtitle_layout);
        TextView subtitleLable = subtitleLayout.findViewById(R.id.subtitle);

        titleView.setText(titles.get(position));
        iconView.setBackgroundResource(icons.get(position));

        // A null or empty subtitle hides the whole subtitle row with GONE, so it takes no space;
        // otherwise the row is shown with the text.
        if (subtitles.get(position) == null || subtitles.get(position).isEmpty()) {
            subtitleLayout.setVisibility(View.GONE);
        } else {
            subtitleLayout.setVisibility(View.VISIBLE);
            subtitleLable.setText(subtitles.get(position));
        }

        // Only the tab at position 0 starts in the selected state.
        if (position == 0)
            view.setSelected(true);

        return view;
    }
}
