/*
 * Binds Evalution records into recycler rows through BaseRecyclerAdapter, whose convert is called
 * per item with a holder for the layout passed to the constructor. Each row shows store name,
 * comment date, comment text, a score and the store image loaded into the avatar view.
 */
package qiso.czc.adapter.czc_version10;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.czc_version10.recyclerViewAdpterHelper.RecyclerViewHolder;
import qiso.czc.customview.czc_version10.MyImageView;
import qiso.czc.model.czc_version10.Evalution;
import qiso.czc.service.czc_version10.ImageLoaderApplication;
import qiso.czc.utils.czc_version10.GlideImageLoader;

import dalvevex.cn.R;

public class EvaluationAdapter extends BaseRecyclerAdapter<Evalution> {

    public EvaluationAdapter(Context ct, int layoutId, List<Evalution> data){
        super(ct,layoutId,data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, Evalution e) {
        holder.setText(R.id.evaluation_business_name,e.getStoreName());//店名
        holder.setText(R.id.evaluation_date,e.getCommentDate());//日期
        MyImageView userImage=(MyImageView)holder.getView(R.id.evaluation_user_image);
        // An empty comment is replaced by a fixed placeholder text so the description is never
        // blank.
        if(e.getCommentContent().equals("")){
            holder.setText(R.id.evaluation_description,"此用户没有填写评论！");//评论详情
        }else {
            holder.setText(R.id.evaluation_description,e.getCommentContent());//评论详情
        }
        // An empty level shows "0分"; otherwise "分" is appended, so a level of "4" shows "4分".
        if(e.getCommentLevel().equals("")){
            holder.setText(R.id.evaluation_goods_count,"0分");//分数
        }else {
            holder.setText(R.id.evaluation_goods_count,e.getCommentLevel()+"分");//分数
        }
        //头像
        ImageLoaderApplication.getImageLoader().displayUrl(userImage,e.getStoreImg(), GlideImageLoader.displayOptions,ImageView.ScaleType.CENTER_CROP);
    }
}
