// Stand-in for a printer (the print service of the host, e.g. CUPS, that java.awt.PrintJob asks
// for). tcmerge prints through java.awt.PrintJob; where no printer exists the print dialog has
// nothing to offer. This service is found through the service file in stubs/tcmerge/printer,
// which the tcmerge start command puts on the class path. It renders the pages as PostScript
// (through the JDK's PostScript stream service) into the file chosen with "Print To File" in the
// print dialog, or else into the file named by the system property printstub.file (default
// printer.ps in the working directory).
package printstub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrinterName;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

public class FilePrinter extends PrintServiceLookup implements PrintService {

    static final String NAME = "file printer";

    // ---------------------------------------------------------------- lookup

    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        if (flavor != null && !isDocFlavorSupported(flavor)) {
            return new PrintService[0];
        }
        return new PrintService[] {this};
    }

    public PrintService[] getPrintServices() {
        return new PrintService[] {this};
    }

    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    public PrintService getDefaultPrintService() {
        return this;
    }

    // ---------------------------------------------------------------- service

    public String getName() {
        return NAME;
    }

    public DocPrintJob createPrintJob() {
        return new Job();
    }

    /**
     * Listeners added here are discarded and none is ever called, so this service never reports a
     * change of its state, whereas a printer service of the host can report changes through these
     * listeners.
     */
    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    public PrintServiceAttributeSet getAttributes() {
        HashPrintServiceAttributeSet set = new HashPrintServiceAttributeSet();
        set.add(new PrinterName(NAME, null));
        return set;
    }

    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        if (category == PrinterName.class) {
            return category.cast(new PrinterName(NAME, null));
        }
        return null;
    }

    public DocFlavor[] getSupportedDocFlavors() {
        return new DocFlavor[] {DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE};
    }

    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return flavor.equals(DocFlavor.SERVICE_FORMATTED.PAGEABLE) || flavor.equals(DocFlavor.SERVICE_FORMATTED.PRINTABLE);
    }

    public Class<?>[] getSupportedAttributeCategories() {
        return new Class<?>[] {Destination.class, Copies.class, JobName.class, Media.class, OrientationRequested.class};
    }

    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        for (Class<?> c : getSupportedAttributeCategories()) {
            if (c == category) {
                return true;
            }
        }
        return false;
    }

    static File defaultFile() {
        return new File(System.getProperty("printstub.file", "printer.ps")).getAbsoluteFile();
    }

    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        if (category == Destination.class) {
            return new Destination(defaultFile().toURI());
        } else if (category == Copies.class) {
            return new Copies(1);
        } else if (category == JobName.class) {
            return new JobName("print", null);
        } else if (category == Media.class) {
            return MediaSizeName.ISO_A4;
        } else if (category == OrientationRequested.class) {
            return OrientationRequested.PORTRAIT;
        }
        return null;
    }

    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
        if (category == Copies.class) {
            return new CopiesSupported(1, 99);
        } else if (category == Media.class) {
            return new Media[] {MediaSizeName.ISO_A4, MediaSizeName.NA_LETTER};
        } else if (category == OrientationRequested.class) {
            return new OrientationRequested[] {OrientationRequested.PORTRAIT, OrientationRequested.LANDSCAPE};
        }
        return getDefaultAttributeValue(category);
    }

    public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) {
        return isAttributeCategorySupported(attribute.getCategory());
    }

    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        return null;
    }

    public ServiceUIFactory getServiceUIFactory() {
        return null;
    }

    public boolean equals(Object o) {
        return o instanceof FilePrinter;
    }

    public int hashCode() {
        return NAME.hashCode();
    }

    public String toString() {
        return NAME;
    }

    // ---------------------------------------------------------------- job

    class Job implements DocPrintJob {

        public PrintService getPrintService() {
            return FilePrinter.this;
        }

        /**
         * This is always a new, empty set, so a job's attributes, such as its name, are never
         * reported back, whereas DocPrintJob expects the attributes of the running job here.
         */
        public PrintJobAttributeSet getAttributes() {
            return new HashPrintJobAttributeSet();
        }

        /**
         * Job listeners are dropped, so a caller waiting for a job-completed or job-failed event
         * never receives one from this stub.
         */
        public void addPrintJobListener(PrintJobListener listener) {
        }

        public void removePrintJobListener(PrintJobListener listener) {
        }

        public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
        }

        public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
        }

        /** Renders the document as PostScript into the destination file. */
        public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
            Destination destination = attributes == null ? null : (Destination) attributes.get(Destination.class);
            File file = destination != null ? new File(destination.getURI()) : defaultFile();
            StreamPrintServiceFactory[] factories =
                StreamPrintServiceFactory.lookupStreamPrintServiceFactories(doc.getDocFlavor(), "application/postscript");
            if (factories.length == 0) {
                throw new PrintException("no PostScript renderer for " + doc.getDocFlavor());
            }
            HashPrintRequestAttributeSet rest = new HashPrintRequestAttributeSet();
            if (attributes != null) {
                for (Attribute a : attributes.toArray()) {
                    if (!(a instanceof Destination)) {
                        rest.add(a);
                    }
                }
            }
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    StreamPrintService ps = factories[0].getPrintService(out);
                    ps.createPrintJob().print(doc, rest);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                throw new PrintException(e);
            }
        }
    }
}
