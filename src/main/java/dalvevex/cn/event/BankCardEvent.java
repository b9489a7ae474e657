package dalvevex.cn.event;

/** EventBus event: the bank card list changed; refresh asks the card screen to reload. */
public class BankCardEvent {

    public boolean refresh;
}
