/*
 * Base class whose static ints are non-final, so any code can reassign the shared values at
 * runtime.
 */
package qiso.czc.model.czc_version10;

import java.io.Serializable;

public class Goods_Kind implements Serializable{

    public static int NoneVisble = 1;
    public static int FootOpen = 3;
    public static int FootClose = 2;
    public int isFootShow;
    public boolean isShowAll;
}
