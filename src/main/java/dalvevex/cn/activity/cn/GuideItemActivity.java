package dalvevex.cn.activity.cn;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * Sets the guide image background for pageIndex 1, 2 or 3, taken from the "pageIndex" extra (1
 * when absent). Any other value leaves the image unchanged.
 */
public class GuideItemActivity extends ActivityBase {

    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_item_activity);
        pageIndex = getIntent().getIntExtra("pageIndex", 1);
        ImageView imageView = (ImageView) findViewById(R.id.image_guide);
        switch (pageIndex){
            case 1:
                imageView.setBackgroundResource(R.mipmap.guide_01);
                break;
            case 2:
                imageView.setBackgroundResource(R.mipmap.guide_02);
                break;
            case 3:
                imageView.setBackgroundResource(R.mipmap.guide_03);
                break;
            default:
                break;
        }

    }
}
