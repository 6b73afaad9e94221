/*
 * Holds request counters and timings, formats each one for display, and compares instances by
 * value. The setters store values as given, and no field is derived from another. Long fields
 * print as plain integers and double fields in two-decimal scientific notation, through two
 * formats shared by all instances.
 */
package wmt.common.framework;

import java.text.DecimalFormat;

public final class Statistics
{
    public Statistics()
    {

        count = 0L;
        average = 0.0D;
        total = 0L;
        totalTime = 0.0D;
        errors = 0L;
        errorTime = 0.0D;
        pending = 0L;
        bytes = 0L;
        peakBytes = 0L;
    }

    public boolean isEmpty()
    {
        // Only total, errors, count and bytes are checked, so an instance with only times, pending
        // or peak bytes set still counts as empty.
        return total == 0L && errors == 0L && count == 0L && bytes == 0L;
    }

    public String formatTotal()
    {
        // Pattern #0 prints without grouping or fractions, so 1234567 prints as 1234567.
        return longFormat.format(total);
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public String formatTotalTime()
    {
        return doubleFormat.format(totalTime);
    }

    public void setTotalTime(double totalTime)
    {
        this.totalTime = totalTime;
    }

    public void setErrorTime(double errorTime)
    {
        this.errorTime = errorTime;
    }

    public String formatErrors()
    {
        return longFormat.format(errors);
    }

    public void setErrors(long errors)
    {
        this.errors = errors;
    }

    public String formatErrorTime()
    {
        return doubleFormat.format(errorTime);
    }

    public String formatCount()
    {
        return longFormat.format(count);
    }

    public void setAverage(double average)
    {
        this.average = average;
    }

    public void setCount(long count)
    {
        this.count = count;
    }

    public String formatAverage()
    {
        // Pattern 0.00E0 keeps two fraction digits, so 1234.5 prints as 1.23E3 and 0.0 as 0.00E0.
        return doubleFormat.format(average);
    }

    public void setPeakBytes(long peakBytes)
    {
        this.peakBytes = peakBytes;
    }

    public String formatBytes()
    {
        return longFormat.format(bytes);
    }

    public void setBytes(long bytes)
    {
        this.bytes = bytes;
    }

    public void setPending(long pending)
    {
        this.pending = pending;
    }

    public String formatPending()
    {
        return longFormat.format(pending);
    }

    public String formatPeakBytes()
    {
        return longFormat.format(peakBytes);
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof Statistics))
            return false;
        Statistics stats = (Statistics)obj;
        if(pending != stats.pending)
            return false;
        if(count != stats.count)
            return false;
        // Doubles are compared with !=, so 0.0 equals -0.0, and a NaN field makes the instance
        // unequal even to a copy; the this == obj test still returns true first.
        if(average != stats.average)
            return false;
        if(peakBytes != stats.peakBytes)
            return false;
        if(total != stats.total)
            return false;
        if(totalTime != stats.totalTime)
            return false;
        if(errors != stats.errors)
            return false;
        if(errorTime != stats.errorTime)
            return false;
        return bytes == stats.bytes;
    }

    public int hashCode()
    {
        int result = 0;
        result = (int)(count ^ count >>> 32);
        // A zero value maps to 0 before mixing, so 0.0 and -0.0, which equals treats as equal,
        // hash alike. Each field's high 32 bits are folded into its low bits and combined with
        // multiplier 29.
        long temp1 = average == 0.0D ? 0L : Double
        		.doubleToLongBits(average);
        result = result * 29 + (int)(temp1 ^ temp1 >>> 32);
        temp1 = total ^ total >>> 32;
        result = result * 29 + (int)temp1;
        temp1 = totalTime == 0.0D ? 0L : Double
        		.doubleToLongBits(totalTime);
        result = result * 29 + (int)(temp1 ^ temp1 >>> 32);
        temp1 = errors ^ errors >>> 32;
        result = result * 29 + (int)temp1;
        temp1 = errorTime == 0.0D ? 0L : Double
        		.doubleToLongBits(errorTime);
        result = result * 29 + (int)(temp1 ^ temp1 >>> 32);
        temp1 = pending ^ pending >>> 32;
        result = result * 29 + (int)temp1;
        temp1 = bytes ^ bytes >>> 32;
        result = result * 29 + (int)temp1;
        temp1 = peakBytes ^ peakBytes >>> 32;
        result = result * 29 + (int)temp1;
        return result;
    }


    private long count;
    private double average;
    private long total;
    private double totalTime;
    private long errors;
    private double errorTime;
    private long pending;
    private long bytes;
    private long peakBytes;
    /**
     * Shared by every instance and set up once in the static block.
     */
    private static DecimalFormat longFormat;
    private static DecimalFormat doubleFormat;

    static 
    {
    	longFormat = null;
        (longFormat = new DecimalFormat())
        		.applyPattern("#0");
        // Fraction digits are fixed at zero so long values never show a decimal part.
        longFormat.setMaximumFractionDigits(0);
        longFormat.setMinimumFractionDigits(0);
        (doubleFormat = new DecimalFormat())
                .applyPattern("0.00E0");
    }

}
