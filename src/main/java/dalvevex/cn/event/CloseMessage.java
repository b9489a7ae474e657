package dalvevex.cn.event;

/** EventBus event: type 1 = the store picture was uploaded (its remote URL and local file path). */
public class CloseMessage {

    public final int type;
    public String remoteUrl;
    public String localPath;

    public CloseMessage(int type) {
        this.type = type;
    }
}
