/*
 * Pairs two lists, shop types and channels, with getters, setters and a toString that prints both.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

public class ChannelsAndShopTypes {

    List<Channels> shopTypes;//我的所有经营类型

    List<PrimaryBusiness> channels;//所有可选的经营渠道


    public List<Channels> getShopTypes() {
        return shopTypes;
    }

    public void setShopTypes(List<Channels> shopTypes) {
        this.shopTypes = shopTypes;
    }

    public List<PrimaryBusiness> getChannels() {
        return channels;
    }

    public void setChannels(List<PrimaryBusiness> channels) {
        this.channels = channels;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so element output depends on the element
        // classes; a null list prints as null.
        return "ChannelsAndShopTypes{" +
                "shopTypes=" + shopTypes +
                ", channels=" + channels +
                '}';
    }
}
