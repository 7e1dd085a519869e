/*
 * Holds a name, code and address with field-wise equality, a matching hash and a readable
 * toString.
 */
package app.intrinsics;

public final class Signal extends SignalBase
{
    public final String code;
    public final long address;
    public final String name;
    
    /**
     * There are no null checks here; a null name or code makes equals and hashCode throw.
     */
    public Signal(final String name, final String code, final long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignalBase)) {
            return false;
        }
        final SignalBase signalBase = (SignalBase)o;
        // The block is left by break only when name, code and address all match; every other path
        // sets result to false.
        check: {
            if (this.name.equals(((Signal)signalBase).name)) {
                final Signal signal = (Signal)o;
                if (this.code.equals(signal.code) && this.address == signal.address) {
                    break check;
                }
            }
            result = false;
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003. Each field is mixed in by multiplying by it and xoring, and the long
        // address is folded by xoring its high and low 32 bits, so equal signals hash equally.
        final int n = (this.name.hashCode() ^ 0xF4243) * 1000003 ^ this.code.hashCode();
        final long address = this.address;
        return n * 1000003 ^ (int)(address >>> 32 ^ address);
    }
    
    @Override
    public final String toString() {
        return "Signal{name=" + this.name + ", code=" + this.code + ", address=" + this.address + "}";
    }
}
