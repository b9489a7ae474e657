package dalvevex.cn.fragment.cn;

import android.os.Bundle;

import qiso.czc.fragment.czc_version10.MyCouponFragment;

/**
 * One page of the coupon screen: the user's tickets of the page's kind (page 0 cash vouchers,
 * page 1 coupons, page 2 full-reduction tickets), listed by MyCouponFragment.
 */
public class CouponFragment extends MyCouponFragment {

    private static final String[] TICKET_TYPES = {"2", "1", "3"};

    public CouponFragment() {
    }

    public CouponFragment(int page) {
        Bundle arguments = new Bundle();
        arguments.putString("ticketType", TICKET_TYPES[page]);
        arguments.putString("ticketSource", "4");
        setArguments(arguments);
    }
}
