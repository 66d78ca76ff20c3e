package app.ui.events;

import java.io.Serializable;

public final class LinkAction implements Serializable {

    public final String label;
    public final LinkType type;
    public final String extra;

    public LinkAction(String label, LinkType type) {
        this.label = label;
        this.type = type;
        this.extra = null;
    }

    /**
     * 기본 인자용 생성자: defaultsMask의 비트 2가 켜져 있으면 DEFAULT 타입을 사용
     */
    public LinkAction(String label, LinkType type, int defaultsMask) {
        // The type argument is used unless bit 2 is set. A mask with the value 2 set gives DEFAULT, any other
        // mask keeps the supplied type, and extra is always null.
        this(label, (defaultsMask & 2) != 0 ? LinkType.DEFAULT : type);
    }

    public LinkAction(LinkType type) {
        // Type-only constructors use an empty label, not null.
        this.label = "";
        this.type = type;
        this.extra = null;
    }

    public LinkAction(LinkType type, String extra) {
        this.label = "";
        this.type = type;
        this.extra = extra;
    }

    public LinkAction(LinkType type, String label, String extra) {
        this.label = label;
        this.type = type;
        this.extra = extra;
    }
}
