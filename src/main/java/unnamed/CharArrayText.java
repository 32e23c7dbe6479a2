package unnamed;

public final class CharArrayText implements CharSequence
{
    public char[] chars;
    public String cached;

    public final char charAt(int i)
    {
        return chars[i];
    }

    public final int length()
    {
        return chars.length;
    }

    public final CharSequence subSequence(int i, int j)
    {
        // j is an exclusive end, so the length is j - i.
        return new String(chars, i, j - i);
    }

    public final String toString()
    {
        // The string is cached once; later changes to chars do not show in toString.
        if (cached == null)
        {
            cached = new String(chars);
        }
        return cached;
    }
}
