/*
 * Immutable value describing an alarm request: three integer positions, a reservation number and a
 * cancel-flag string, compared field by field so that two events with equal fields are equal.
 * LiveEventBus.postAlarm wraps it in a ConsumableEvent and publishes it on the alarm channel.
 */
package app.ui.events;

import java.util.Objects;

public final class AlarmEvent {

    public final int bindPosition;
    public final int indexPrimary;
    public final int indexSecondary;
    public final String liveCommReservNo;
    public final String notiReqCnclYn;

    public AlarmEvent(int bind, int primary, int secondary, String id, String cnclYn) {
        this.bindPosition = bind;
        this.indexPrimary = primary;
        this.indexSecondary = secondary;
        this.liveCommReservNo = id;
        this.notiReqCnclYn = cnclYn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlarmEvent)) return false;

        AlarmEvent that = (AlarmEvent) other;
        if (this.bindPosition != that.bindPosition) return false;
        if (this.indexPrimary != that.indexPrimary) return false;
        if (this.indexSecondary != that.indexSecondary) return false;
        if (!Objects.equals(this.liveCommReservNo, that.liveCommReservNo)) return false;
        if (!Objects.equals(this.notiReqCnclYn, that.notiReqCnclYn)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, using multiplier 31, so equal events
        // get equal hashes. For example, bindPosition 1 and indexPrimary 2 give 31*1+2 = 33 before
        // the next field is folded in.
        int h = (31 * bindPosition) + indexPrimary;
        h = (31 * h) + indexSecondary;
        h = (31 * h) + liveCommReservNo.hashCode();
        h = (31 * h) + notiReqCnclYn.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The two string fields print under underscore labels rather than their field names.
        return new StringBuilder()
                .append("AlarmEvent(bindPosition=")
                .append(bindPosition)
                .append(", indexPrimary=")
                .append(indexPrimary)
                .append(", indexSecondary=")
                .append(indexSecondary)
                .append(", live_comm_reserv_no=")
                .append(liveCommReservNo)
                .append(", noti_req_cncl_yn=").append(notiReqCnclYn).append(')').toString();
    }
}
