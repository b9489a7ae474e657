package qiso.czc.event;

/** EventBus event: a quality filter was chosen (name and id; id 0 clears the filter). */
public class QualityEvent {

    public final String name;
    public final long id;

    public QualityEvent(String name, long id) {
        this.name = name;
        this.id = id;
    }
}
