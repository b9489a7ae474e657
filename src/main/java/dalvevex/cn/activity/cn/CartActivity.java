/*
 * Cart screen that only hosts CartMainFragment inside fragment_layout and passes it isBlackShow =
 * true; start() is the helper other code uses to open it.
 */
package dalvevex.cn.activity.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import dalvevex.cn.fragment.cn.CartMainFragment;

/**
 * 购物车
 */
public class CartActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, CartActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.fragment_layout)
    FrameLayout fragmentLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // The binding must follow setContentView, because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        CartMainFragment fragment = new CartMainFragment();
        Bundle bundle = new Bundle();
        // The fragment reads isBlackShow from its arguments, and they must be set before the
        // transaction commits.
        bundle.putBoolean("isBlackShow", true);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, fragment).commit();
    }


}
