package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.widget.ImageView;

public class GuideItemActivity extends ActivityBase {
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_item_activity);
        pageIndex = getIntent().getIntExtra("pageIndex", 1);
        ImageView imageView = (ImageView) findViewById(R.id.image_guide);
        // Only pages 1 to 3 get an image; any other value, including 0, leaves the background
        // unset. A launch without the "pageIndex" extra shows page 1.
        switch (pageIndex) {
        case 1:
            imageView.setBackgroundResource(R.mipmap.guide_01);
            break;
        case 2:
            imageView.setBackgroundResource(R.mipmap.guide_02);
            break;
        case 3:
            imageView.setBackgroundResource(R.mipmap.guide_03);
            break;
        }
    }
}
