/*
 * Queries verification records through the VerifyView report with raw output and can reassign each
 * record to another login. The raw text is kept in VerifyRecordsList and parsed line by line, and
 * the output "EMPTY" means no rows.
 */
import java.util.StringTokenizer;

/**
 * The class represents Verify records.
 */

public class WzVerifyRecords extends WzTcObject {

    /**
     * Raw report output, one record per line, or "EMPTY".
     */
    String VerifyRecordsList;
    

    /**
     * Without a where clause, every verification record is queried, and no progress message is
     * set.
     */
    public WzVerifyRecords(WzFamily wfamily) throws WzErrors {
        super(wfamily);
        StringBuffer cmd = new StringBuffer("report -view VerifyView -raw");
        cmd.append(strfamily);
        cmd.append(strbecomeid);
        super.setCmd(cmd.toString());
        VerifyRecordsList = executeCmd();
    }
    
    public WzVerifyRecords(WzFamily wfamily, String whereClause) throws WzErrors {
        super(wfamily);
        StringBuffer cmd = new StringBuffer("report -view VerifyView -raw ");
        cmd.append(whereClause);
        cmd.append(strfamily);
        cmd.append(strbecomeid);
        super.setCmd(cmd.toString());
        super.setMsg("Looking for VerifyRecords....Please wait");
        VerifyRecordsList = super.executeCmd();
    }

    /**
     * For each line, columns 1 and 10 are taken. The first names the item, and the second is
     * compared, trimmed, with defectprefix. On a match the record is reassigned with -defect,
     * otherwise with -feature. defectprefix must be non-null.
     */
    public void reassignVerifyRecordsTo (String defReplacementUserLogin, String defectprefix) throws WzErrors {
        String tokenstring;
        String[] values;
        int[] columninfo={1,10};
        StringTokenizer tokenline = new StringTokenizer(VerifyRecordsList,"\n");
        String currentDefect, currentVerifyDefect;

        while (tokenline.hasMoreTokens()) {

            tokenstring=tokenline.nextToken();

            values=getValues(tokenstring, columninfo);  // get the defect or feature and its prefix column
            currentVerifyDefect = values[0];

            currentDefect = values[1];

            if (!(defectprefix.equals(currentDefect.trim()))) {
                StringBuffer cmd = new StringBuffer("verify -assign -to ");
                cmd.append(defReplacementUserLogin);
                cmd.append(" -feature ");
                cmd.append(currentVerifyDefect);
                cmd.append(strfamily);
                cmd.append(strbecomeid);
                super.setCmd(cmd.toString());
                super.setMsg("Reassigning VerifyRecords for feature "+currentVerifyDefect+" ..Please wait");
                executeCmd();
            } else {
                StringBuffer cmd = new StringBuffer("verify -assign -to ");
                cmd.append(defReplacementUserLogin);
                cmd.append(" -defect ");
                cmd.append(currentVerifyDefect);
                cmd.append(strfamily);
                cmd.append(strbecomeid);
                super.setCmd(cmd.toString());
                super.setMsg("Reassigning VerifyRecords for defect "+currentVerifyDefect+" ..Please wait");
                executeCmd();
            }
        }
    }


    /**
     * True for any output other than the exact text "EMPTY".
     */
    public boolean isNotEmpty() {
        if (!VerifyRecordsList.equals("EMPTY"))
            return true;
        else
            return false;
    }
}
