package qiso.czc.utils.czc_version10;

import dalvevex.cn.R;

/**
 * The small icon shown before a goods name for its type (supplyType / orderPresell): 2 presale,
 * 3 group buy, 4 flash sale, 6 sample; 0 (no icon, the plain name) for the others.
 */
public class IconResourceMapper {

    public static int getIconRes(int type) {
        switch (type) {
            case 2:
                return R.mipmap.thepreysicon;
            case 3:
                return R.mipmap.groupbuy;
            case 4:
                return R.mipmap.thepremsicon;
            case 6:
                return R.mipmap.thepreypicon;
            default:
                return 0;
        }
    }
}
