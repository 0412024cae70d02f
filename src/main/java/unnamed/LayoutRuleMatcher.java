/*
 * Tests a child's start and end against a bound's start and end using bit groups in flags. A
 * comparison whose 3-bit group is zero is skipped, and all non-skipped comparisons must pass.
 */
package unnamed;

public final class LayoutRuleMatcher {
    public int flags;
    public int boundStart;
    public int boundEnd;
    public int childStart;
    public int childEnd;

    // Each 3-bit group of flags accepts "greater" (1), "equal" (2) and/or "less" (4) for one comparison.
    public final boolean matches() {
        int flags = this.flags;
        int i = 2;
        if ((flags & 7) != 0) {
            if (((childStart > boundStart ? 1 : childStart == boundStart ? 2 : 4) & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x70) != 0) {
            // Bits 4 to 6 compare childStart with boundEnd. With flags 0x40 this check passes only
            // when childStart is less than boundEnd.
            if (((childStart > boundEnd ? 1 : childStart == boundEnd ? 2 : 4) << 4 & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x700) != 0) {
            if (((childEnd > boundStart ? 1 : childEnd == boundStart ? 2 : 4) << 8 & flags) == 0) {
                return false;
            }
        }
        // Bits 12 to 14 compare childEnd with boundEnd. i starts at 2 for "equal" and changes to 1
        // or 4 only when the values differ.
        if ((flags & 0x7000) != 0) {
            if (childEnd > boundEnd) {
                i = 1;
            } else if (childEnd != boundEnd) {
                i = 4;
            }
            if ((flags & i << 12) == 0) {
                return false;
            }
        }
        return true;
    }
}
