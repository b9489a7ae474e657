/*
 * Fills list rows for campaign records from a layout the caller chooses. getView inflates a row
 * and caches its child views in a ViewHolder tag, or takes them from a recycled row's tag. It then
 * binds a countdown to the campaign's end, the title, an optional subtitle, up to five thumbnails
 * and a banner image sized to the screen width. Because rows are recycled, each branch sets the
 * visibility of the subtitle and of every thumbnail slot itself, so no state carries over from the
 * last campaign. Tapping a row opens the event shop screen for that campaign's id.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import dalvevex.cn.activity.cn.Home_EventShopActivity;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Campaign_Act;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.AppLog;
import qiso.czc.utils.czc_version10.GlideImageLoader;
import qiso.czc.utils.czc_version10.ScreenUtils;

import dalvevex.cn.R;

public class CampaignAdapter extends BaseAdapter {

    private Context context;
    private List<Campaign_Act> campaigns;
    private GlideImageLoader options;
    /**
     * One parser serves both timestamps of a row, so the end time and the now time must both use
     * this pattern, down to the second.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Row layout inflated for each new row; it must contain every id that getView looks up.
     */
    private int layoutResId;

    public CampaignAdapter(Context context, int layoutResId, List<Campaign_Act> campaigns, GlideImageLoader options) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.campaigns = campaigns;
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return campaigns == null ? 0 : campaigns.size();
    }

    @Override
    public Object getItem(int position) {
        return campaigns.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as its id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        MyImageView img;
        TextView textView;
        CountdownView countdownView;
        TextView subTitleView;
        LinearLayout imgsView;
        MyImageView imageViewOne;
        MyImageView imageViewTwo;
        MyImageView imageViewThree;
        MyImageView imageViewFour;
        MyImageView imageViewFive;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, null);
            img = (MyImageView) convertView.findViewById(R.id.list_home_today_imageItem);
            textView = (TextView) convertView.findViewById(R.id.list_home_today_textItem);
            countdownView = (CountdownView) convertView.findViewById(R.id.list_home_today_textTime);
            subTitleView = (TextView) convertView.findViewById(R.id.list_home_today_subTitle);
            imageViewOne = (MyImageView) convertView.findViewById(R.id.list_home_today_img_one);
            imageViewTwo = (MyImageView) convertView.findViewById(R.id.list_home_today_img_two);
            imageViewThree = (MyImageView) convertView.findViewById(R.id.list_home_today_img_three);
            imageViewFour = (MyImageView) convertView.findViewById(R.id.list_home_today_img_four);
            imageViewFive = (MyImageView) convertView.findViewById(R.id.list_home_today_img_five);
            imgsView = (LinearLayout) convertView.findViewById(R.id.list_home_today_ll);
            holder = new ViewHolder(img, imageViewOne, imageViewTwo, imageViewThree, imageViewFour, imageViewFive, textView, countdownView, subTitleView, imgsView);
            // The holder is stored as the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
            // On a 1080 px wide screen the image becomes 1080 x 540 px. This sizing runs only for
            // new rows, but the bind step below sets the same size again on every row.
            LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) img.getLayoutParams();
            // banner image: full screen width, half as high
            int w = ScreenUtils.getScreenWidth(context) / 2;
            para.height = w;
            para.width = ScreenUtils.getScreenWidth(context);
            img.setLayoutParams(para);
        } else {
            // Recycled row: each view comes back from the holder and still shows the last campaign
            // bound to it, so everything is reset below.
            holder = (ViewHolder) convertView.getTag();
            img = holder.image;
            imageViewOne = holder.imageOne;
            imageViewTwo = holder.imageTwo;
            imageViewThree = holder.imageThree;
            imageViewFour = holder.imageFour;
            imageViewFive = holder.imageFive;
            imgsView = holder.imagesLayout;
            textView = holder.title;
            countdownView = holder.countdown;
            subTitleView = holder.subTitle;
        }

        long allCountDownMillisends;
        try {
            // Milliseconds from the campaign's now time string, not the device clock, to its end:
            // an end two hours later gives 7,200,000. If either string fails to parse, start is
            // skipped and a recycled row's countdown keeps the value from its previous campaign.
            allCountDownMillisends = dateFormat.parse(campaigns.get(position).activitiesEndsStr).getTime() - dateFormat.parse(campaigns.get(position).getNowTimeStr()).getTime();
            countdownView.start(allCountDownMillisends);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        textView.setText(campaigns.get(position).getActivitiesTitle());
        // An empty subtitle collapses its line with GONE; a non-empty one is made visible again,
        // since a recycled row may have hidden it.
        if (campaigns.get(position).getActivitiesSubTitle().equals("")) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(campaigns.get(position).getActivitiesSubTitle());
        }
        // The strip shows one to five thumbnails. The first URL is loaded before branching, and
        // each branch loads the rest and marks unused slots INVISIBLE, which keeps their space so
        // the shown thumbnails keep their positions. With 3 URLs, slots one to three show and four
        // and five are blank; with 7 URLs only the first five load.
        if (campaigns.get(position).imgUrls!=null&&campaigns.get(position).imgUrls.size() != 0) {
            imgsView.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().displayUrl(imageViewOne, campaigns.get(position).imgUrls.get(0), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
            if (campaigns.get(position).imgUrls.size() == 1) {
                imageViewOne.setVisibility(View.VISIBLE);
                imageViewTwo.setVisibility(View.INVISIBLE);
                imageViewThree.setVisibility(View.INVISIBLE);
                imageViewFour.setVisibility(View.INVISIBLE);
                imageViewFive.setVisibility(View.INVISIBLE);
            } else {
                if (campaigns.get(position).imgUrls.size() == 2) {
                    ImageLoaderApplication.getImageLoader().displayUrl(imageViewTwo, campaigns.get(position).imgUrls.get(1), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                    imageViewOne.setVisibility(View.VISIBLE);
                    imageViewTwo.setVisibility(View.VISIBLE);
                    imageViewThree.setVisibility(View.INVISIBLE);
                    imageViewFour.setVisibility(View.INVISIBLE);
                    imageViewFive.setVisibility(View.INVISIBLE);
                } else {
                    if (campaigns.get(position).imgUrls.size() == 3) {
                        imageViewOne.setVisibility(View.VISIBLE);
                        imageViewTwo.setVisibility(View.VISIBLE);
                        imageViewThree.setVisibility(View.VISIBLE);
                        imageViewFour.setVisibility(View.INVISIBLE);
                        imageViewFive.setVisibility(View.INVISIBLE);
                        ImageLoaderApplication.getImageLoader().displayUrl(imageViewTwo, campaigns.get(position).imgUrls.get(1), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                        ImageLoaderApplication.getImageLoader().displayUrl(imageViewThree, campaigns.get(position).imgUrls.get(2), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                    } else {
                        if (campaigns.get(position).imgUrls.size() == 4) {
                            imageViewOne.setVisibility(View.VISIBLE);
                            imageViewTwo.setVisibility(View.VISIBLE);
                            imageViewThree.setVisibility(View.VISIBLE);
                            imageViewFour.setVisibility(View.VISIBLE);
                            imageViewFive.setVisibility(View.INVISIBLE);
                            ImageLoaderApplication.getImageLoader().displayUrl(imageViewTwo, campaigns.get(position).imgUrls.get(1), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                            ImageLoaderApplication.getImageLoader().displayUrl(imageViewThree, campaigns.get(position).imgUrls.get(2), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                            ImageLoaderApplication.getImageLoader().displayUrl(imageViewFour, campaigns.get(position).imgUrls.get(3), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                        } else {
                            imageViewOne.setVisibility(View.VISIBLE);
                            imageViewTwo.setVisibility(View.VISIBLE);
                            imageViewThree.setVisibility(View.VISIBLE);
                            imageViewFour.setVisibility(View.VISIBLE);
                            imageViewFive.setVisibility(View.VISIBLE);
                            ImageLoaderApplication.getImageLoader().displayUrl(imageViewTwo, campaigns.get(position).imgUrls.get(1), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                            ImageLoaderApplication.getImageLoader().displayUrl(imageViewThree, campaigns.get(position).imgUrls.get(2), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                            ImageLoaderApplication.getImageLoader().displayUrl(imageViewFour, campaigns.get(position).imgUrls.get(3), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                            ImageLoaderApplication.getImageLoader().displayUrl(imageViewFive, campaigns.get(position).imgUrls.get(4), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
                        }
                    }
                }
            }
        } else {
            // No URLs, or a null list: the whole strip and every slot collapse with GONE.
            imgsView.setVisibility(View.GONE);
            imageViewOne.setVisibility(View.GONE);
            imageViewTwo.setVisibility(View.GONE);
            imageViewThree.setVisibility(View.GONE);
            imageViewFour.setVisibility(View.GONE);
            imageViewFive.setVisibility(View.GONE);
        }
        ImageLoaderApplication.getImageLoader().displayUrl(img, campaigns.get(position).getActivitiesImage(), GlideImageLoader.displayOptions, ImageView.ScaleType.FIT_CENTER);
        // Replaces the image's layout params with fresh ones of screen width by half of it, which
        // drops any margins or weight the layout set; a 720 px screen gives 720 x 360.
        img.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context) / 2));
        AppLog.logError("sdffdsfdsfdssdfsdff", campaigns.get(position).getActivitiesImage());
        // A new listener on each bind captures this call's position, so a recycled row opens the
        // campaign now shown in it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent();
                intent.setClass(context, Home_EventShopActivity.class);
                // The banner's type "3" sends the same extra key to the event shop screen.
                intent.putExtra("activityId", campaigns.get(position).getActivitiesId());
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Caches one inflated row's child views by reference and is stored as that row's tag.
     */
    private final class ViewHolder {
        public MyImageView image;
        public MyImageView imageOne;
        public MyImageView imageTwo;
        public MyImageView imageThree;
        public MyImageView imageFour;
        public MyImageView imageFive;
        public TextView title;
        public CountdownView countdown;
        public TextView subTitle;
        public LinearLayout imagesLayout;

        /**
         * Arguments are matched by position: the second to sixth fill the five thumbnail slots in
         * order, the seventh is the title and the eighth the countdown.
         */
        public ViewHolder(MyImageView image, MyImageView imageOne, MyImageView myImageView, MyImageView imageThree, MyImageView imageFour, MyImageView imageFive, TextView textaddress, CountdownView textCount, TextView subTitleView, LinearLayout imgsView) {
            this.image = image;
            this.imageOne = imageOne;
            this.imageTwo = myImageView;
            this.imageThree = imageThree;
            this.imageFour = imageFour;
            this.imageFive = imageFive;
            this.title = textaddress;
            this.countdown = textCount;
            this.subTitle = subTitleView;
            this.imagesLayout = imgsView;

        }
    }

}
