/*
 * Exposes a char array as a CharSequence, reading characters straight from the array and building
 * the String form only once.
 */
package unnamed;

public final class CharArrayText implements CharSequence
{
    public char[] chars;
    /**
     * Filled by the first toString() call and reused after that, so later edits to chars do not
     * show in it.
     */
    public String cached;

    public final char charAt(int index)
    {
        return chars[index];
    }

    public final int length()
    {
        return chars.length;
    }

    public final CharSequence subSequence(int start, int end)
    {
        // end is an exclusive end, so the length is end - start.
        return new String(chars, start, end - start);
    }

    public final String toString()
    {
        if (cached == null)
        {
            cached = new String(chars);
        }
        return cached;
    }
}
