/*
 * File-name filter for directory listings: type 0 accepts names ending in .ts, and every other
 * type value accepts names ending in .264.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter{
  public final int type;

  public ExtensionFilter(int type) {
    this.type = type;
  }

  @Override
  public boolean accept(File dir, String name) {
    if (this.type==0) {
      return(name.endsWith(".ts"));
    }
    return(name.endsWith(".264"));
  }
}
