/*
 * Supplies home-page tabs: titles come from the list passed in, and each page is a
 * HomeMinVpFragment created for its position.
 */
package qiso.czc.adapter.czc_version10;

import android.support.v4.app.Fragment;

import java.util.List;

import qiso.czc.fragment.czc_version10.HomeMinVpFragment;
import qiso.czc.utils.czc_version10.AppLog;

public class HomeFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	private List fragments;
	private List<String> titles;
	int  position = 0;
	public HomeFragmentPagerAdapter(android.support.v4.app.FragmentManager fm, List<String> list,
			List fragments) {
		super(fm);
		this.titles = list;
		this.fragments = fragments;
		AppLog.logError("gbffdfgf","ghgggb");
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles != null ? titles.get(position) : super.getPageTitle(position);
	}

	@Override
	public int getCount() {

		// Page count follows titles, so titles must be non-null; the fragments list is stored but
		// getItem does not read it.
		return titles.size();
	}

	@Override
	public Fragment getItem(int position) {
		AppLog.logError("gbffdfgf","ghggggwdf");
		// FragmentPagerAdapter calls getItem only when no fragment exists yet for that position;
		// this field keeps the last index created.
		this.position = position;
		return HomeMinVpFragment.newInstance(position);
	}
}
