/*
 * Describes a source of package data: one method checks a named package against a
 * PackageCheckContext, and the other queries packages for a name.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;

public interface PackageSource {

    boolean checkPackage(String packageName,
                         PackageManager packageManager,
                         PackageCheckContext packageCountBuilder) throws PackageManager.NameNotFoundException, IOException;

    ArrayList queryPackages(PackageManager packageManager,
                            String packageName) throws PackageManager.NameNotFoundException;
}
