package unnamed;

/**
 * Six states in declared order, from START through the length and mask steps to PAYLOAD.
 */
public enum FrameParseState {
   START,
   PAYLOAD_LEN,
   PAYLOAD_LEN_BYTES,
   MASK,
   MASK_BYTES,
   PAYLOAD;
}
