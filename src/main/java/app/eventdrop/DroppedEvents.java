/*
 * Immutable record of how many events were dropped and why, created through a Builder whose
 * defaults are a count of zero and REASON_UNKNOWN, which is also what the static DEFAULT holds.
 */
package app.eventdrop;

import encoding.CodedEnum;

public final class DroppedEvents {
  private final long count;
  private final DropReason reason;
  private static final DroppedEvents DEFAULT = newBuilder().build();

  /**
   * Each reason carries a fixed integer code from 0 to 6, exposed through CodedEnum.getCode;
   * REASON_UNKNOWN is 0.
   */
  public enum DropReason implements CodedEnum {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    private final int code;

    private DropReason(int code) {
      this.code = code;
    }

    @Override
    public int getCode() {
      return this.code;
    }
  }

  public static final class Builder {
    private long count;
    private DropReason reason;

    Builder() {
      this.count = 0L;
      this.reason = DropReason.REASON_UNKNOWN;
    }

    public DroppedEvents build() {
      return new DroppedEvents(this.count, this.reason);
    }

    public Builder setCount(long count) {
      this.count = count;
      return this;
    }

    /**
     * There is no null check, so setReason(null) is stored and later returned by getReason.
     */
    public Builder setReason(DropReason reason) {
      this.reason = reason;
      return this;
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Package-private, like the Builder constructor, so code in other packages must go through
   * newBuilder.
   */
  DroppedEvents(long count, DropReason reason) {
    this.count = count;
    this.reason = reason;
  }

  public long getCount() {
    return this.count;
  }

  public DropReason getReason() {
    return this.reason;
  }
}
