package type;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Contains file extension filter.
 */
public class MyFileFilter extends FileFilter {
    public String getDescription() {
        return "GeneticAllocator  (*.gal)";
    }

    /**
     * Files with the .gal extension are filtered.
     */
    public boolean accept(File f) {
        // Directories always pass so the user can browse. Files need a name longer than four
        // characters ending in ".gal", so ".gal" alone is rejected.
        int len = f.getName().length();
        if (f.isDirectory() || (len > 4) && (f.getName().lastIndexOf(".gal") == f.getName().length() - 4))
            return true;
        else return false;
    }
}
