/*
 * Holds a channel id together with a shop type code and that type's display name, all read-only
 * strings.
 */
package qiso.czc.model.czc_version10;

public class Channels {
    private String channelId;
    private String shopType;
    private String shopTypeName;

    public String getChannelId() {
        return channelId;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }
}
