/*
 * Pages a banner carousel in a ViewPager from views the caller built, each paired by index with an
 * ad record. instantiateItem folds the pager position onto a view index, moves that view into the
 * pager's container and attaches a listener that starts a screen chosen by the matching ad's type
 * code. destroyItem leaves pages in place, so a view is detached from its old parent only when it
 * is needed again. ads is read at view indices, so it needs an entry for every view.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import dalvevex.cn.activity.cn.HomeFragment_Discount_CouponActivity;
import dalvevex.cn.activity.cn.Home_EventShopActivity;
import dalvevex.cn.activity.cn.Home_advertisementActivity;
import dalvevex.cn.activity.cn.Home_webActivity;
import dalvevex.cn.activity.cn.MyMoneyBag_NewTopup_Activity;
import qiso.czc.model.czc_version10.Carousel_Advertising;

public class BannerPagerAdapter extends PagerAdapter {
    private List<View> views = null;
    private Context context = null;
    private List<Carousel_Advertising> ads;//广告数据

    public BannerPagerAdapter(List<View> views, List<Carousel_Advertising> ads, Context context) {
        this.views = views;
        this.context = context;
        this.ads = ads;
    }

    // one or two banners do not loop; three or more page endlessly
    @Override
    public int getCount() {
        // With three or more views, every position is wrapped back to a view by the modulo in
        // instantiateItem. The pager keeps the pages on both sides of the shown one, and with two
        // views those two pages would need the same view.
        return views == null ? 0 : (views.size() < 3 ? views.size() : Integer.MAX_VALUE);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Pages are not removed here; instantiateItem detaches a view from its previous parent before
     * adding it again.
     */
    @Override
    public void destroyItem(View view, int arg1, Object arg2) {
    }

    @Override
    public Object instantiateItem(View view, int arg1) {
        // Folds the virtual position onto a view: with 4 views, position 9 gives 1. Java's
        // remainder keeps the dividend's sign, so -1 % 4 is -1 and the guard turns it into 3.
        int index = arg1 % views.size();
        if (index < 0) {
            index += views.size();
        }
        //如果View已经在之前添加到了一个父组件，则必须先remove掉
        ViewGroup vp = (ViewGroup) views.get(index).getParent();
        // A view can have only one parent, so addView would throw if the container from an earlier
        // position still held it.
        if (vp != null) {
            vp.removeView(views.get(index));

        }
        ((ViewGroup) view).addView(views.get(index));
        // Captured for the listener; a view index always gets the same ad index, so re-attaching
        // the listener on each instantiation keeps it pointing at that view's ad.
        final int adIndex = index;
        views.get(index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Type "1" and any unknown code open the web screen with the link as "html"; "2"
                // passes link and image to the advertisement screen, "3" passes the link as
                // "activityId" to the event shop, and "4" and "5" open their screens with no
                // extras.
                if (ads.get(adIndex).getBytype().equals("1")) {
                    Intent intent = new Intent(context, Home_webActivity.class);
                    intent.putExtra("html", ads.get(adIndex).getFlashviewLink());
                    intent.putExtra("sign", "1");
                    context.startActivity(intent);
                } else if (ads.get(adIndex).getBytype().equals("2")) {
                    Intent intent = new Intent(context, Home_advertisementActivity.class);
                    intent.putExtra("name", ads.get(adIndex).getFlashviewLink());
                    intent.putExtra("Img", ads.get(adIndex).getFlashviewImg());
                    context.startActivity(intent);
                }else if (ads.get(adIndex).getBytype().equals("3")){
                    Intent intent1 = new Intent();
                    intent1.setClass(context,Home_EventShopActivity.class);
                    intent1.putExtra("activityId",ads.get(adIndex).getFlashviewLink());
                    context.startActivity(intent1);
                }
                else if (ads.get(adIndex).getBytype().equals("4")){
                    Intent intent1 = new Intent(context,MyMoneyBag_NewTopup_Activity.class);
                    context.startActivity(intent1);
                }
                else if (ads.get(adIndex).getBytype().equals("5")){
                    Intent intent1 = new Intent(context,HomeFragment_Discount_CouponActivity.class);
                    context.startActivity(intent1);
                }

                else {
                    Intent intent = new Intent(context, Home_webActivity.class);
                    intent.putExtra("html", ads.get(adIndex).getFlashviewLink());
                    intent.putExtra("sign", "1");
                    context.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return views.get(index);
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
