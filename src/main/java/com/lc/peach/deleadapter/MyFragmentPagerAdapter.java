/*
 * Gives a ViewPager its prebuilt fragments and builds each page's tab from two parallel lists. The
 * fragments list alone decides the page count. The time and states lists are read at the same
 * position and may be shorter; a missing entry becomes empty text. getTabView is separate from the
 * paging callbacks and is called by whoever builds the tabs.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lc.peach.R;

import java.util.List;

/**
 * Pages of the flash-sale screen, one fragment per session; getTabView builds the tab showing the
 * session's start time over its state.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    private List<String> time;
    private List<String> states;

    public MyFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> time, List<String> states) {
        // With this mode, only the page on screen is moved to resumed; the other pages stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
        this.time = time;
        this.states = states;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the stored instance. FragmentPagerAdapter asks for it only when it holds no
        // fragment for that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of time gives an empty title instead of throwing.
        return position < time.size() ? time.get(position) : "";
    }

    /**
     * State codes "0" ended, "1" running, "2" upcoming are shown as words; any other text is shown
     * as it is.
     */
    public View getTabView(int position) {
        // Inflated without a parent, so a new view is built on each call and the caller attaches
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.dele_rush_tab, null);
        TextView timeTv = view.findViewById(R.id.dele_rush_tab_time);
        TextView stateTv = view.findViewById(R.id.dele_rush_tab_state);
        timeTv.setText(position < time.size() ? time.get(position) : "");
        // For example, with states ["0","1"], position 2 gives "". That matches no code and is
        // shown as empty text.
        String state = position < states.size() ? states.get(position) : "";
        if ("0".equals(state)) {
            state = "已结束";
        } else if ("1".equals(state)) {
            state = "抢购中";
        } else if ("2".equals(state)) {
            state = "即将开始";
        }
        stateTv.setText(state);
        return view;
    }
}
