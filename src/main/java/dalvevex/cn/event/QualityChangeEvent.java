package dalvevex.cn.event;

import qiso.czc.event.QualityEvent;

/** The quality choice as the dalvevex list screens read it: qualityId and qualityName are id and name. */
public class QualityChangeEvent extends QualityEvent {

    public final long qualityId;
    public final String qualityName;

    public QualityChangeEvent(String name, long id) {
        super(name, id);
        this.qualityId = id;
        this.qualityName = name;
    }
}
