/*
 * Opens the product screen for a tapped seckill item unless that item's sale has ended. It parses
 * the item's begin and end times with the activity's date format and compares each with the
 * current time in whole seconds.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.ParseException;
import java.util.Date;

import qiso.czc.model.czc_version10.SecKillGoods;

@NBSInstrumented
class SecKillItemClickListener implements AdapterView.OnItemClickListener {
    final SecKillActivity activity;

    SecKillItemClickListener(SecKillActivity activity) {
        this.activity = activity;
    }

    /**
     * The goodsList index is position minus one, so position 1 maps to the first element.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Date curDate = new Date(System.currentTimeMillis());
        // Formatting and then parsing the current time drops any precision the format lacks, so
        // all three times compare at the same resolution.
        String curTime = activity.dateFormat.format(curDate);
        long totalSeconds;
        try {
            if (activity.goodsList.size() > 0) {
                // totalSeconds is the time left until the end; diff below is the time elapsed
                // since the begin.
                totalSeconds = (activity.dateFormat.parse(((SecKillGoods) activity.goodsList.get(position - 1))
                        .getEndTime()).getTime() - activity.dateFormat
                        .parse(curTime).getTime()) / 1000;
                long diff = (activity.dateFormat.parse(curTime).getTime() - activity.dateFormat
                        .parse(
                                ((SecKillGoods) activity.goodsList.get(
                                        position - 1)).getBeginTime())
                        .getTime()) / 1000;

                // 活动未结束
                if ((diff > 0 && totalSeconds > 0) || diff < 0) {
                    Intent intent = new Intent(
                            activity.context,
                            ProductActivity.class);
                    intent.putExtra("SecondsId", ((SecKillGoods) activity.goodsList.get(position - 1))
                            .getSecondsId());
                    intent.putExtra("Good_Id", ((SecKillGoods) activity.goodsList.get(
                            position - 1)).getSecondsGoodId());
                    activity.startActivity(intent);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        NBSEventTraceEngine.onItemClickExit();
    }

}
