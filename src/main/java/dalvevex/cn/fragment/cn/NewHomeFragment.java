/*
 * Builds the home list with a header that holds the banner pager and the category grid, so all
 * three parts scroll as one list. It then starts three independent requests, one per part. Each
 * successful answer replaces the contents of its own list: categories and campaigns are refilled
 * in place and their adapters notified, while banners get new image views and a new pager adapter.
 * The campaign count also goes to the page badge. reload and refreshData repeat the three
 * requests, and the shown code changes the lists only on success.
 */
package dalvevex.cn.fragment.cn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import dalvevex.cn.R;
import dalvevex.cn.activity.cn.HomeFragment_Discount_CouponActivity;
import qiso.czc.adapter.czc_version10.BannerPagerAdapter;
import qiso.czc.adapter.czc_version10.CampaignAdapter;
import qiso.czc.adapter.czc_version10.CategoryAdapter2;
import qiso.czc.api.ApiConfig;
import qiso.czc.api.callback.ListRequest;
import qiso.czc.customview.czc_version10.Custom_gridView;
import qiso.czc.customview.czc_version10.HomeFloatDialog;
import qiso.czc.customview.czc_version10.HomePageNumView;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.fragment.czc_version10.BaseFragment;
import qiso.czc.model.czc_version10.Campaign_Act;
import qiso.czc.model.czc_version10.Carousel_Advertising;
import qiso.czc.model.czc_version10.NewHomeClassification;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

/**
 * The home tab: the banner carousel, the category grid and the campaign list, with the page badge
 * that scrolls back to the top, and the floating coupon dialog once per start. A tapped banner,
 * category or campaign opens its screen through its adapter.
 */
public class NewHomeFragment extends BaseFragment {

    private ViewPager bannerPager;
    private Custom_gridView categoryGrid;
    private ListView campaignList;
    private HomePageNumView pageNumView;

    /**
     * banners and bannerViews are rebuilt together in showBanners, so view i always shows banner
     * i, and BannerPagerAdapter receives both.
     */
    private final List<Carousel_Advertising> banners = new ArrayList<>();
    private final List<View> bannerViews = new ArrayList<>();
    private final List<NewHomeClassification.ResultsBean> categories = new ArrayList<>();
    private final List<Campaign_Act> campaigns = new ArrayList<>();
    private CategoryAdapter2 categoryAdapter;
    private CampaignAdapter campaignAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        campaignList = (ListView) view.findViewById(R.id.home_campaign_list);
        pageNumView = (HomePageNumView) view.findViewById(R.id.home_page_num);
        // Inflated with the list as parent only for layout parameters; it is attached through
        // addHeaderView.
        View header = inflater.inflate(R.layout.home_list_header, campaignList, false);
        bannerPager = (ViewPager) header.findViewById(R.id.home_banner_pager);
        categoryGrid = (Custom_gridView) header.findViewById(R.id.home_category_grid);
        // The header is added before setAdapter, the order ListView requires on older Android
        // versions.
        campaignList.addHeaderView(header);
        GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
        categoryAdapter = new CategoryAdapter2(getActivity(), imageLoader, R.layout.gridview_item_home, categories);
        categoryGrid.setAdapter(categoryAdapter);
        campaignAdapter = new CampaignAdapter(getActivity(), R.layout.listview_home_campaign, campaigns, imageLoader);
        campaignList.setAdapter(campaignAdapter);
        // Binds the badge to the campaign list; its count is set when the campaigns arrive.
        pageNumView.setAdapterView(campaignList);
        reload();
        // The dialog opens right away, without waiting for any of the requests.
        showFloatDialog();
        return view;
    }

    /** The floating coupon: tapping its picture opens the coupon centre. */
    private void showFloatDialog() {
        HomeFloatDialog dialog = new HomeFloatDialog(getActivity(), true);
        dialog.setListener(new HomeFloatDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                // Only confirming opens a screen; cancelling and onTypeReceived do nothing here.
                startActivity(new Intent(getActivity(), HomeFragment_Discount_CouponActivity.class));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTypeReceived(String type) {
            }
        });
        dialog.show();
    }

    /** Loads the banners, the categories and the campaigns again. */
    public void reload() {
        // Each request overrides only onSuccess, and the three can finish in any order because
        // each writes only its own list and views.
        OkHttpUtils.get(ApiConfig.baseUrl + "index/getCarouselAdvertising")
                .execute(new ListRequest<Carousel_Advertising>(Carousel_Advertising.class) {
                    @Override
                    public void onSuccess(List<Carousel_Advertising> list, Call call, Response response) {
                        showBanners(list);
                    }
                });
        OkHttpUtils.get(ApiConfig.baseUrl + "index/getHomeClassification")
                .execute(new ListRequest<NewHomeClassification.ResultsBean>(NewHomeClassification.ResultsBean.class) {
                    @Override
                    public void onSuccess(List<NewHomeClassification.ResultsBean> list, Call call, Response response) {
                        // Clearing and refilling keeps the same list object the adapter was built
                        // with, so notifyDataSetChanged shows the new rows.
                        categories.clear();
                        categories.addAll(list);
                        categoryAdapter.notifyDataSetChanged();
                    }
                });
        OkHttpUtils.get(ApiConfig.baseUrl + "index/getActivities")
                .execute(new ListRequest<Campaign_Act>(Campaign_Act.class) {
                    @Override
                    public void onSuccess(List<Campaign_Act> list, Call call, Response response) {
                        campaigns.clear();
                        campaigns.addAll(list);
                        campaignAdapter.notifyDataSetChanged();
                        // The badge is given the new campaign count after every successful load.
                        pageNumView.setDataCount(campaigns.size());
                    }
                });
    }

    /** Called by the main screen when the storage permission is granted. */
    public void refreshData() {
        reload();
    }

    private void showBanners(List<Carousel_Advertising> list) {
        banners.clear();
        banners.addAll(list);
        // Old views are dropped so the views stay index-aligned with the new banners.
        bannerViews.clear();
        for (Carousel_Advertising ad : banners) {
            MyImageView image = new MyImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each ad's flashviewImg is loaded into its own view through the shared image loader.
            ImageLoaderApplication.getImageLoader().displayUrlDefault(image, ad.getFlashviewImg());
            bannerViews.add(image);
        }
        // An empty answer leaves the pager adapter as it was; any other answer installs a new
        // adapter over the new views.
        if (!bannerViews.isEmpty()) {
            bannerPager.setAdapter(new BannerPagerAdapter(bannerViews, banners, getActivity()));
        }
    }
}
