package dalvevex.cn.fragment.cn;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import dalvevex.cn.R;
import qiso.czc.event.CartChangedEvent;
import qiso.czc.fragment.czc_version10.BaseFragment;
import qiso.czc.fragment.czc_version10.CartFragment;

/**
 * The cart ("进货单") tab and the body of CartActivity: one cart list per order type in a pager. The
 * back button shows only when the "isBlackShow" argument is true (CartActivity). The main screen
 * picks the page with CartEvent -100, -200 and -300.
 */
public class CartMainFragment extends BaseFragment {

    /** Order types of the pages: 1 normal goods, 5 the other non-presale orders, 2 presale. */
    static final int[] ORDER_TYPES = {1, 5, 2};
    static final String[] TITLES = {"普通商品", "其他商品", "预售商品"};

    private ViewPager viewPager;
    private final CartFragment[] pages = new CartFragment[ORDER_TYPES.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart_main, container, false);
        View back = view.findViewById(R.id.cart_main_back);
        boolean isBlackShow = getArguments() != null && getArguments().getBoolean("isBlackShow", false);
        back.setVisibility(isBlackShow ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.cart_main_viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                pages[position] = CartFragment.newInstance(ORDER_TYPES[position]);
                return pages[position];
            }

            @Override
            public int getCount() {
                return ORDER_TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.cart_main_tabs)).setupWithViewPager(viewPager);
        return view;
    }

    /** -100, -200 and -300 show the first, second and third page; the pages handle the other types. */
    public void onEvent(CartChangedEvent event) {
        int page = -event.type / 100 - 1;
        if (event.type < 0 && event.type % 100 == 0 && page < ORDER_TYPES.length && viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }

    /** Called by the main screen each time this tab is shown again: reloads the page in view. */
    public void refresh() {
        if (viewPager != null && pages[viewPager.getCurrentItem()] != null) {
            pages[viewPager.getCurrentItem()].autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
