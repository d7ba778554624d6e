import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter to allow only "*.xml" files to be selected.
 */
class XMLFilter implements FilenameFilter {
    /**
     * @param dir the directory containing the file.
     * @param name the name of the file.
     * @return true if file has ".xml" extension.
     */
    public boolean accept(File dir, String name) {
        // The match is case-sensitive, so names ending in ".XML" are rejected.
        return (name.endsWith(".xml"));
    }
}
