/*
 * Feeds a view pager from an in-memory list of fragments. Page position is the list index, and
 * addFragments appends pages in the order they are passed.
 */
package qiso.czc.adapter.czc_version10;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentListAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

	List<Fragment> fragments = new ArrayList<>();

	public FragmentListAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}

	public void addFragments(Fragment... fgs) {
		fragments.addAll(Arrays.asList(fgs));
		// Makes the pager re-read getCount so the appended pages show up.
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
