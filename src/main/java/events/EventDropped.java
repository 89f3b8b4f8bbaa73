/*
 * Immutable record of how many events were dropped and why. It is built through Builder and read
 * through getters annotated with protobuf field tags. Builder starts from count 0 and
 * REASON_UNKNOWN, so unset fields take those values.
 */
package events;

import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

public  final class EventDropped {
  /**
   * Built from Builder defaults: count 0, reason REASON_UNKNOWN.
   */
  private static final EventDropped DEFAULT_INSTANCE = builder().build();

  private final long droppedCount;

  private final DropReason reason;

  EventDropped(long droppedCount, DropReason reason) {
    this.droppedCount = droppedCount;
    this.reason = reason;
  }

  /**
   * Each constant's code is what getNumber() returns. Keep existing codes unchanged and unique when
   * adding reasons.
   */
  public enum DropReason implements ProtoEnum {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6),
    ;

    private final int code;

    DropReason(int code) {
      this.code = code;
    }

    @Override
    public final int getNumber() {
      return code;
    }

  }

  /**
   * Tag numbers set each field's number in the encoded form. Changing one changes how stored or
   * sent data is read.
   */
  @Protobuf(tag = 1)
  public long getDroppedCount() {
    return droppedCount;
  }

  /**
   * Tag 3 is assigned here, and no getter in this class uses tag 2.
   */
  @Protobuf(tag = 3)
  public DropReason getReason() {
    return reason;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private long droppedCount ;
    private DropReason reason ;

    /**
     * These defaults match DEFAULT_INSTANCE and apply to any field the caller never sets.
     */
    Builder() {
      this.droppedCount = 0L;
      this.reason = DropReason.REASON_UNKNOWN;
    }

    public EventDropped build() {
      return new EventDropped(droppedCount, reason);
    }

    public Builder setDroppedCount(long droppedCount) {
      this.droppedCount = droppedCount;

      return this;
    }

    /**
     * No null check is made, so build passes whatever reason was last set.
     */
    public Builder setReason(DropReason reason) {
      this.reason = reason;

      return this;
    }

  }

}
