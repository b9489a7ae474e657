package qiso.czc.event;

/** The quality choice as the supplier sort popup posts it; received as a QualityEvent. */
public class SupplierFilterEvent extends QualityEvent {

    public SupplierFilterEvent(String name, long id) {
        super(name, id);
    }
}
