/*
 * Holds one user's fields and keeps them in step with the server by building command strings and
 * running them through WzCommand. view and view1 read a user into the fields, create and the two
 * modify methods push the fields out, and delete removes the user. Each command method reports
 * failure by returning "ERROR" after storing the command's error message with
 * fMyFamily.setFamilyErr. setCurrentUserEqualTo saves the current values so that
 * rollBackToPreviousUser can restore them. Before the user is deleted, the handle* helpers
 * reassign or delete every object tied to the login, and handleDefects must run before the size
 * and verification helpers because it sets defprefix.
 */
import java.util.StringTokenizer;

public class WzUser {
    String username;
    String useraddr;
    String userfull;
    String userpasswd;
    String userhost;
    String usersuper;
    /**
     * Old password; modifyPassword sends it after the new one in the -password option.
     */
    String useropasswd;
    String userarea;
    /**
     * Boolean form of the super flag; usersuper keeps the raw text ("yes" or anything else) as
     * read by view or given to setUserSuper.
     */
    boolean issuper;
    String[] itemvalues;
    WzFamily fMyFamily;

    /**
     * Both suffixes are built once in the constructor, so every command this object builds carries
     * the family name and become ID read at construction.
     */
    String strfamily;
    String strbecomeid;

    /**
     * Defect prefix taken from the owner defect list in handleDefects and passed on to size and
     * verification reassignment; it is null until handleDefects has run.
     */
    String defprefix;

    /**
     * Snapshot written by setCurrentUserEqualTo; there is no snapshot of issuper or usersuper, so
     * a rollback keeps the newer super flag.
     */
    String previous_username;
    String previous_useraddr;
    String previous_userfull;
    String previous_userpasswd;
    String previous_userhost;
    String previous_useropasswd;
    String previous_userarea;

    /**
     * Most string fields start as a single space, so the trim().length() checks in create and
     * modify and the trimmed comparisons in equals treat them as blank instead of hitting null;
     * username is taken as given.
     */
    public WzUser(WzFamily thisfamily, String username) {
        useraddr=" ";
        userfull=" ";
        userpasswd=" ";
        useropasswd=" ";
        userhost=" ";
        usersuper=" ";
        userarea=" ";
        issuper=false;

        strfamily= " -family " + thisfamily.getFamilyName();
        strbecomeid= " -become " + thisfamily.getFamilyBecomeID();
        this.username = username;

        fMyFamily=thisfamily;
    }

    /**
     * Overloads rather than overrides Object.equals, because the parameter type is WzUser, so
     * collections still compare by identity. Login, full name, address, host and area are compared
     * after trimming; passwords are not compared.
     */
    public boolean equals(WzUser newuser) {
        if (!(username.trim()).equals(newuser.username.trim()))
            return false;
        if (!(userfull.trim()).equals(newuser.userfull.trim()))
            return false;
        if (!(useraddr.trim()).equals(newuser.useraddr.trim()))
            return false;
        if (!(userhost.trim()).equals(newuser.userhost.trim()))
            return false;
        if (!(userarea.trim()).equals(newuser.userarea.trim()))
            return false;
        // With & binding tighter than |, this is true when exactly one of the two users is super;
        // for example, this user super and newuser not gives true & true, so the users differ.
        if (!isSuper() & newuser.isSuper() | isSuper() & !newuser.isSuper() )
            return false;
        return true;

    }

    /**
     * Each field is saved, trimmed, into its previous_* slot before it is overwritten. All seven
     * string fields of both users must be non-null, since each is trimmed.
     */
    public void setCurrentUserEqualTo(WzUser newuser) {
        previous_username = username.trim();
        username = newuser.username.trim();
        previous_userfull = userfull.trim();
        userfull = newuser.userfull.trim();
        previous_userpasswd = userpasswd.trim();
        userpasswd = newuser.userpasswd.trim();
        previous_useraddr = useraddr.trim();
        useraddr = newuser.useraddr.trim();
        previous_userhost = userhost.trim();
        userhost = newuser.userhost.trim();
        previous_userarea = userarea.trim();
        userarea = newuser.userarea.trim();
        previous_useropasswd = useropasswd.trim();
        useropasswd = newuser.useropasswd.trim();
        issuper = newuser.issuper;
    }
    /**
     * Only meaningful after setCurrentUserEqualTo; before that the previous_* fields are null, and
     * so are the fields after this call.
     */
    public void rollBackToPreviousUser() {
        username = previous_username;
        userfull = previous_userfull;
        userpasswd = previous_userpasswd;
        useraddr = previous_useraddr;
        userhost = previous_userhost;
        userarea = previous_userarea;
        useropasswd = previous_useropasswd;
    }

    /**
     * Runs "user -view <name> -family ... -become ... -long" and fills the fields from lines of
     * the form "keyword value". Returns "ERROR" if the command fails, otherwise "OK".
     */
    public String view1(String username) {
        StringBuffer cmd;
        WzCommand cmdview;
        String out;
        StringTokenizer tokenline;
        String tokenstr;
        int k=0;

        cmd=new StringBuffer("user -view ");
        cmd.append(username);
        cmd.append(strfamily);
        cmd.append(strbecomeid);
        cmd.append(" -long");
        fMyFamily.trace("User view: "+cmd.toString());
        cmdview=new WzCommand(cmd.toString());
        out= cmdview.execute();
        fMyFamily.trace("User view: back from cmd "+out);
        if (out.equals("ERROR")) {
            fMyFamily.setFamilyErr(cmdview.getErrorMsg());
            fMyFamily.trace("User view: sCurrErr "+fMyFamily.sCurrErr);
            return out;
        } else {
            // StringTokenizer merges consecutive newlines, so blank lines never reach the loop.
            tokenline = new StringTokenizer(out,"\n");
            while (tokenline.hasMoreTokens())
            {
                tokenstr=tokenline.nextToken();
                fMyFamily.trace("User view: token number "+Integer.toString(tokenline.countTokens()));
                fMyFamily.trace("User view: tokenstr "+tokenstr);
                fMyFamily.trace("User view: string length "+tokenstr.length());
                // if string longer that 1 char
                if (tokenstr.length()>1){
                    // find the first space (k=first space symbol position)
                    k=0;
                    // The search starts at index 1, and k stays 0 when no whitespace is found. For
                    // "name  Ann Lee", k=4, so the keyword is "name " and the value is "  Ann
                    // Lee", trimmed to "Ann Lee". A line with no space, such as "login", gives the
                    // keyword "l", which matches nothing.
                    for (int i=1; i<tokenstr.length(); i++) {
                        char t=tokenstr.charAt(i);
                        if (Character.isWhitespace(t)) {
                            k=i;
                            break;
                        }
                    }
                    String keyword, value;
                    // first string base on first space
                    keyword=tokenstr.substring(0,k+1);
                    // the rest of string after first space
                    value=tokenstr.substring(k,tokenstr.length());
                    fMyFamily.trace("User view : keyword "+keyword+" value "+value);
                    String trimkeyword=keyword.trim();
                    String trimvalue=value.trim();
                    if (trimkeyword.equals("login")) {
                        fMyFamily.trace("User View: "+trimvalue);
                        this.username=trimvalue;
                        continue;
                    }
                    if (trimkeyword.equals("name")) {
                        fMyFamily.trace("User View: "+trimvalue);
                        this.userfull=trimvalue;
                        continue;
                    }
                    if (trimkeyword.equals("area")) {
                        fMyFamily.trace("User View: "+trimvalue);
                        this.userarea=trimvalue;
                        continue;
                    }
                    if (trimkeyword.equals("address")) {
                        fMyFamily.trace("User View: "+trimvalue);
                        this.useraddr=trimvalue;
                        continue;
                    }
                    // issuper becomes true only for the exact value "yes". The two following lines
                    // are consumed unread, and nextToken throws NoSuchElementException if fewer
                    // than two remain.
                    if (trimkeyword.equals("superUser")) {
                        fMyFamily.trace("User View: "+trimvalue);
                        this.issuper=false;
                        if (trimvalue.equals("yes"))
                            this.issuper=true;
                        // skip the next two lines
                        for (int i=1;i<=2;i++)
                            tokenline.nextToken();
                        continue;
                    }
                    // A "hosts:" value of "none." ends parsing with userhost unchanged. Otherwise
                    // the loop skips lines until one has "-----" starting at index 5, and the
                    // first word of the next line becomes userhost; only that first host is kept,
                    // and no lines after it are parsed.
                    if (trimkeyword.equals("hosts:")) {
                        fMyFamily.trace("User View: "+trimvalue);
                        if (!(trimvalue.equals("none.")))  {
                            // skip all lines up to the separator and take the one after it
                            String tkn = "";
                            while (!tkn.startsWith("-----",5)) {
                                if (!tokenline.hasMoreTokens())
                                    return "OK";
                                tkn = tokenline.nextToken();
                            }

                            if (!tokenline.hasMoreTokens())
                                return "OK";
                            tkn=tokenline.nextToken();
                            StringTokenizer newtokenline;
                            newtokenline = new StringTokenizer(tkn);
                            this.userhost=newtokenline.nextToken();
                            fMyFamily.trace("User view: userhost "+this.userhost);
                            return "OK";
                        } else {
                            return "OK";
                        }
                    }
                }
            }
        }
        // Reached when the output has no "hosts:" line, so userhost keeps its previous value.
        return "OK";

    }

    /**
     * Fills the fields from two report queries: one Users row selected by login, with fields
     * separated by "|", then the host names for that login. If the host query fails, the user
     * fields have already been overwritten.
     */
    public String view(String username) {
        StringBuffer cmd;
        WzCommand cmdview;
        String out,out2;
        StringTokenizer tokenline;

        cmd=new StringBuffer("report -general \"Users U\" -select \"U.login, U.name, U.superUser, U.area, U.address\" -where \"U.login=");
        cmd.append("'");
        cmd.append(username);
        cmd.append("'\"");
        fMyFamily.trace("User view: "+cmd.toString());
        cmdview=new WzCommand(cmd.toString());
        out= cmdview.execute();
        fMyFamily.trace("User view: back from cmd "+out);
        if (out.equals("ERROR")) {
            fMyFamily.setFamilyErr(cmdview.getErrorMsg());
            fMyFamily.trace("User view: sCurrErr "+fMyFamily.sCurrErr);
            return out;
        }
        
        
        // StringTokenizer merges adjacent "|" delimiters, which would shift every later field
        // after an empty one. A space is put between each pair of bars, and the search restarts
        // from the start until none remain. For example, "bob||no|a1|x" becomes "bob| |no|a1|x"
        // and gives five tokens; "|||" needs two passes.
        int f=0;
        String ss;
        ss = out;
        StringBuffer sss = new StringBuffer(out);
        while (f!=-1) {
             f=ss.indexOf("||");
             fMyFamily.trace("Index of double bar "+Integer.toString(f));
             if (f!=-1) {
                 // put a space between the bars of an empty field
                 sss=sss.insert(f+1," ");
                 ss=sss.toString();
             }
            
        }
        fMyFamily.trace("WzUser view: the final string "+ss);
         tokenline = new StringTokenizer(ss,"|");
        // Tokens are read in the select order: login, name, superUser, area, address. A row with
        // fewer fields throws NoSuchElementException.
        this.username=tokenline.nextToken();
        userfull=tokenline.nextToken();
        usersuper=tokenline.nextToken();
        issuper=false;
        if (usersuper.equals("yes"))
            issuper=true;
        userarea=tokenline.nextToken();
        useraddr=tokenline.nextToken();

        // process host
        cmd=new StringBuffer("report -general \"Hosts H\" -select \"H.name\" -where \"H.login=");
        cmd.append("'");
        cmd.append(username);
        cmd.append("'\"");
        fMyFamily.trace("User view(host): "+cmd.toString());

        cmdview=new WzCommand(cmd.toString());
        out2= cmdview.execute();
        fMyFamily.trace("User view(host): back from cmd "+out2);
        if (out2.equals("ERROR")) {
            fMyFamily.setFamilyErr(cmdview.getErrorMsg());
            fMyFamily.trace("User view(host): sCurrErr "+fMyFamily.sCurrErr);
            return out2;
        }
        tokenline = new StringTokenizer(out2);
        userhost=tokenline.nextToken();
        if (userhost.equals("EMPTY"))
                userhost=" ";
        return "OK";

    }

    /**
     * Builds "user -create -login <login> -address <addr>" with the family and become suffixes,
     * then adds a quoted name and area only when they are non-blank, and "+super" when requested.
     * The fields are set only after the command returns 0. The password and host follow as
     * separate commands, and an earlier step is not undone when a later one fails.
     */
    public String create(String username, String useraddr, String userfull, String userarea, String newuserhost, String newuserpassword, boolean newsuperuser) {
        StringBuffer cmd, cmdadd, cmdarea, cmdname;
        WzCommand cmdcreate;
        WzHost newhost;
        String out;
        cmdadd=new StringBuffer(" -login ");
        cmdadd.append(username);
        cmdadd.append(" -address ");
        cmdadd.append(useraddr);

        cmd=new StringBuffer("user -create");
        cmd.append(cmdadd.toString());
        cmd.append(strfamily);
        cmd.append(strbecomeid);

        // From here cmdadd holds the whole command; the parameters shadow the fields, hence the
        // explicit this.
        cmdadd=new StringBuffer(cmd.toString());

        if (userfull.trim().length()>0) {
            cmdname=new StringBuffer(" -name \"");
            cmdname.append(userfull);
            cmdname.append("\"");
            cmdadd.append(cmdname.toString());
        }

        if (userarea.trim().length()>0) {
            cmdarea=new StringBuffer(" -area \"");
            cmdarea.append(userarea);
            cmdarea.append("\"");
            cmdadd.append(cmdarea.toString());
        }

        if (newsuperuser)
            cmdadd.append(" +super ");

        fMyFamily.trace("User create: "+cmdadd.toString());

        cmdcreate=new WzCommand(cmdadd.toString());
        out="ERROR";
        long check=cmdcreate.execute_rc();
        if (check==0) {
            this.username=username;
            this.useraddr=useraddr;
            this.userfull=userfull;
            this.userarea=userarea;
            // issuper is only ever set to true here; a false request leaves any earlier true value
            // in place.
            if (newsuperuser)
                this.issuper=true;
        } else {
            fMyFamily.setFamilyErr(cmdcreate.getErrorMsg());
            fMyFamily.trace("User create: sCurrErr "+fMyFamily.sCurrErr);
            return "ERROR";
        }

        // The password is set after this.username is stored, because modifyPassword builds its
        // command from the fields; the old password sent with it is whatever useropasswd holds, by
        // default a single space.
        if (newuserpassword.trim().length()>0) {
            this.userpasswd=newuserpassword;
            out=modifyPassword();
            if (out.equals("ERROR")) {
                return out;

            }
        }

        // create a host
        if (newuserhost.trim().length()>0) {
            // The result of host creation becomes the result of create.
            newhost=new WzHost(fMyFamily);
            out=newhost.create(username,newuserhost);
        } else {
            out="OK";
        }
        return out;

    }

    /**
     * Sends the current fields. Address and name are added only when non-blank, so blanking them
     * here leaves the server values alone. The super flag is always sent explicitly as +super or
     * -super, and area and host are not sent.
     */
    public String modify() {
        StringBuffer cmd, cmdadd, cmdname;
        WzCommand cmdmod;
        String out;

        cmdadd=new StringBuffer(" -address ");
        cmdadd.append(this.useraddr);

        cmdname=new StringBuffer(" -name \"");
        cmdname.append(this.userfull);
        cmdname.append("\"");
        // modify user
        cmd=new StringBuffer("user -modify ");
        cmd.append(this.username);

        cmd.append(strfamily);
        cmd.append(strbecomeid);
        out="OK";

        if (this.useraddr.trim().length()>0) {
            cmd.append(cmdadd.toString());
        }
        if (this.userfull.trim().length()>0) {
            cmd.append(cmdname.toString());
        }
        if (this.issuper) {
            cmd.append(" +super ");
        } else {
            cmd.append(" -super ");
        }
        fMyFamily.trace("User modify: "+cmd.toString());

        cmdmod=new WzCommand(cmd.toString());
        long check=cmdmod.execute_rc();
        if (check==0) {
            out="OK";
        } else {
            fMyFamily.setFamilyErr(cmdmod.getErrorMsg());
            fMyFamily.trace("User modify: sCurrErr "+fMyFamily.sCurrErr);
            out="ERROR";
        }

        return out;
    }

    /**
     * Copies newuser into this object before the command runs, so the fields stay changed even
     * when the command fails; a caller can undo that with rollBackToPreviousUser. The command is
     * built the same way as in modify().
     */
    public String modify(WzUser newuser) {
        StringBuffer cmd, cmdadd, cmdname;
        WzCommand cmdmod;
        String out;

        setCurrentUserEqualTo(newuser);
        
        cmdadd=new StringBuffer(" -address ");
        cmdadd.append(this.useraddr);

        cmdname=new StringBuffer(" -name \"");
        cmdname.append(this.userfull);
        cmdname.append("\"");
        // modify user
        cmd=new StringBuffer("user -modify ");
        cmd.append(this.username);

        cmd.append(strfamily);
        cmd.append(strbecomeid);
        out="OK";

        if (this.useraddr.trim().length()>0)
            cmd.append(cmdadd.toString());
        if (this.userfull.trim().length()>0)
             cmd.append(cmdname.toString());
        if (this.issuper) {
            cmd.append(" +super ");
        } else {
            cmd.append(" -super ");
        }
        
        fMyFamily.trace("User modify: "+cmd.toString());

        cmdmod=new WzCommand(cmd.toString());
        long check=cmdmod.execute_rc();
        if (check==0) {
            out="OK";
        } else {
            fMyFamily.setFamilyErr(cmdmod.getErrorMsg());
            fMyFamily.trace("User modify: sCurrErr "+fMyFamily.sCurrErr);
            out="ERROR";
        }

        return out;
    }

    /**
     * Sends "-password <new> <old>" for this.username; a zero return code means success.
     */
    public String modifyPassword() {
        StringBuffer cmd;
        WzCommand cmdpassword;
        String out;
        String strpassword;
        out="OK";

        // modify user password
        strpassword=" -password "+this.userpasswd+" "+this.useropasswd;
        cmd=new StringBuffer("user -modify ");
        cmd.append(this.username);
        cmd.append(strfamily);
        cmd.append(strbecomeid);
        cmd.append(strpassword);

        // the passwords are kept out of the trace
        fMyFamily.trace("User modifyPassword: user -modify "+this.username+strfamily+strbecomeid+" -password ******");

        cmdpassword=new WzCommand(cmd.toString());
        long check=cmdpassword.execute_rc();
        if (check==0) {
            out="OK";
        } else {
            fMyFamily.setFamilyErr(cmdpassword.getErrorMsg());
            fMyFamily.trace("User modifyPassword: sCurrErr "+fMyFamily.sCurrErr);
            out="ERROR";
        }
        return out;

    }

    /**
     * Runs the helpers in a fixed order. The first WzErrors stops the rest, shows the error, and
     * returns "ERROR" without deleting the user, and objects already reassigned stay reassigned.
     * The helpers' own "OK" results are ignored; failure reaches this method only as an exception.
     */
    public String delete(String defReplacementUserLogin) {

        // For each list of objects filter for username
        // if list is not empty, reassign object based on its type.
        
        fMyFamily.trace("WzUser delete");

        try {
            handleReleases(defReplacementUserLogin);
            handleApprovalRecords(defReplacementUserLogin);
            handleComponents(defReplacementUserLogin);
            handleDefects(defReplacementUserLogin);
            handleFeatures(defReplacementUserLogin);
            handleFixRecords(defReplacementUserLogin);
            handleDrivers(defReplacementUserLogin);
            handleWorkAreas(defReplacementUserLogin);
            handleSizeRecords(defReplacementUserLogin);
            handleTestRecords(defReplacementUserLogin);
            handleVerificationRecords(defReplacementUserLogin);
            handleEnvRecords(defReplacementUserLogin);
            handleAccessLists();
            handleApproverList();
            handleHostLists();
            handleNotificationLists();
        } catch (WzErrors e) {
            e.showError();
            return "ERROR";
        }

        // Reached only when every helper finished without throwing.
        StringBuffer cmd=new StringBuffer("user -delete ");
        cmd.append(this.username);
        cmd.append(strfamily);
        cmd.append(strbecomeid);

        WzCommand cmddelete=new WzCommand(cmd.toString());
        if (cmddelete.execute_rc()!=0) {
            this.fMyFamily.setFamilyErr(cmddelete.getErrorMsg());
            return "ERROR";
        }
        else
            return "OK";
    }

    /**
     * Each reassignment helper follows the same pattern. It builds a where clause on this login
     * that skips finished states, and the list object's constructor runs the query. Items are
     * moved to the replacement login only when the result is not empty.
     */
    private String handleApprovalRecords (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign approval records
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("') AND state not in ('canceled','closed')\" ");
        WzApprovalRecords wzapproval =new WzApprovalRecords(this.fMyFamily,whereClause.toString());

        if (wzapproval.isNotEmpty())
            wzapproval.reassignApprovalRecordsTo(defReplacementUserLogin);

        return "OK";
    }

    private String handleDrivers (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign driver
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        // Drivers in the canceled or complete state are left with this user.
        whereClause.append("') AND state not in ('canceled','complete')\" ");
        WzDrivers wzdriver =new WzDrivers(this.fMyFamily,whereClause.toString());

        if (wzdriver.isNotEmpty())
            wzdriver.reassignDriversTo(defReplacementUserLogin);

        return "OK";
    }

    private String handleFixRecords (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign fix records
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        // Fix records that are complete or deleted keep this login.
        whereClause.append("') AND state not in ('complete','deleted')\" ");
        WzFixRecordsList wzfixrecord =new WzFixRecordsList(this.fMyFamily,whereClause.toString());

        if (wzfixrecord.isNotEmpty())
            wzfixrecord.reassignFixRecordsTo(defReplacementUserLogin);

        return "OK";
    }

    private String handleSizeRecords (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign size records
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("') AND state not in ('canceled','closed')\" ");
        WzSizeRecordsList wzsizerecord =new WzSizeRecordsList(this.fMyFamily,whereClause.toString());

        // Needs defprefix, so handleDefects must have run first in delete.
        if (wzsizerecord.isNotEmpty())
            wzsizerecord.reassignSizeRecordsTo(defReplacementUserLogin,this.defprefix);

        return "OK";
    }

    private String handleWorkAreas (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign workAreas
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("') AND state not in ('canceled','complete')\" ");
        WzWorkAreas wzworkarea =new WzWorkAreas(this.fMyFamily,whereClause.toString());

        if (wzworkarea.isNotEmpty())
            wzworkarea.reassignWorkAreasTo(defReplacementUserLogin);

        return "OK";
    }

    /**
     * Components are matched on login alone, with no state filter, so every owned component
     * changes owner.
     */
    private String handleComponents (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign components
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("')\" ");
        WzComponent wzcomponent =new WzComponent(this.fMyFamily,whereClause.toString());

        if (wzcomponent.isNotEmpty())
            wzcomponent.modifyComponentOwner(defReplacementUserLogin);

        return "OK";
    }

    /**
     * Two queries are run: defects this user originated get a new originator, and defects this
     * user owns are reassigned. Both skip the canceled and closed states.
     */
    private String handleDefects (String defReplacementUserLogin) throws WzErrors {
        StringBuffer originatorClause, ownerClause;

        // reassign defects
        originatorClause=new StringBuffer(" -where \"originLogin = ('");
        originatorClause.append(this.username);
        originatorClause.append("') AND state not in ('canceled','closed')\" ");

        ownerClause =new StringBuffer(" -where \"ownerLogin = ('");
        ownerClause.append(this.username);
        ownerClause.append("') AND state not in ('canceled','closed')\" ");

        WzDefectList originatorList=new WzDefectList(this.fMyFamily,originatorClause.toString());
        if (!originatorList.isEmpty())
            originatorList.modifyDefectOriginator(defReplacementUserLogin);

        WzDefectList wzdefect =new WzDefectList(this.fMyFamily,ownerClause.toString());

        if (!wzdefect.isEmpty())
            wzdefect.reassignDefectTo(defReplacementUserLogin);

        // defprefix is read from the owner list whether or not it had any rows.
        this.defprefix = wzdefect.defectprefix;

        return "OK";
    }

    /**
     * Features follow the same originator-then-owner pattern as defects, but no prefix is taken
     * from them.
     */
    private String handleFeatures (String defReplacementUserLogin) throws WzErrors {
        StringBuffer originatorClause, ownerClause;

        // reassign features
        originatorClause=new StringBuffer(" -where \"originLogin = ('");
        originatorClause.append(this.username);
        originatorClause.append("') AND state not in ('canceled','closed')\" ");

        ownerClause =new StringBuffer(" -where \"ownerLogin = ('");
        ownerClause.append(this.username);
        ownerClause.append("') AND state not in ('canceled','closed')\" ");

        WzFeatureList originatorList=new WzFeatureList(this.fMyFamily,originatorClause.toString());
        if (!originatorList.isEmpty())
            originatorList.modifyFeatureOriginator(defReplacementUserLogin);

        WzFeatureList wzfeature =new WzFeatureList(this.fMyFamily,ownerClause.toString());

        if (!wzfeature.isEmpty())
            wzfeature.reassignFeatureTo(defReplacementUserLogin);

        return "OK";
    }

    /**
     * Every release owned by this login changes owner, whatever its state.
     */
    private String handleReleases (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign releases
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("')\" ");
        WzReleaseList wzrelease =new WzReleaseList(this.fMyFamily,whereClause.toString());

        if (wzrelease.isNotEmpty())
            wzrelease.modifyReleaseOwner(defReplacementUserLogin);

        return "OK";
    }

    /**
     * Excludes records already accepted, abstained or rejected, as well as canceled or closed
     * ones. defprefix lets the verify list choose between defect and feature commands.
     */
    private String handleVerificationRecords (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign verification records
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("') AND state not in ('canceled','closed','accept','abstain','reject')\" ");
        WzVerifyRecords wzverify = new WzVerifyRecords(this.fMyFamily,whereClause.toString());

        if (wzverify.isNotEmpty())
            wzverify.reassignVerifyRecordsTo(defReplacementUserLogin,this.defprefix);

        return "OK";
    }

    private String handleEnvRecords (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign envrecords
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("')\" ");
        WzEnvRecordsList wzenvrecords =new WzEnvRecordsList(this.fMyFamily,whereClause.toString());

        if (wzenvrecords.isNotEmpty())
            wzenvrecords.modifyEnvRecords(defReplacementUserLogin);

        return "OK";
    }

    /**
     * Test records with a final vote (accept, abstain or reject) are not reassigned.
     */
    private String handleTestRecords (String defReplacementUserLogin) throws WzErrors {
        StringBuffer whereClause;

        // reassign test records
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("') AND state not in ('accept','abstain','reject')\" ");
        WzTestRecords wztest =new WzTestRecords(this.fMyFamily,whereClause.toString());

        if (wztest.isNotEmpty())
            wztest.reassignTestRecordsTo(defReplacementUserLogin);

        return "OK";
    }

    /**
     * Access, approver, host and notification entries are deleted rather than reassigned, so these
     * helpers take no replacement login.
     */
    private String handleAccessLists () throws WzErrors {
        StringBuffer whereClause;

        // delete access lists
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("')\" ");
        WzAccess wzaccess =new WzAccess(this.fMyFamily,whereClause.toString());

        if (wzaccess.isNotEmpty())
            wzaccess.deleteAccess();

        return "OK";
    }

    private String handleHostLists () throws WzErrors {
        StringBuffer whereClause;

        // delete host lists
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("')\" ");
        WzHost wzhost =new WzHost(this.fMyFamily,whereClause.toString());

        if (wzhost.isNotEmpty())
            wzhost.deleteHostsList();

        return "OK";
    }

    private String handleApproverList () throws WzErrors {
        StringBuffer whereClause;

        // delete approver records
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("')\" ");
        WzApproverRecordsList wzapprover = new WzApproverRecordsList(this.fMyFamily,whereClause.toString());

        if (wzapprover.isNotEmpty())
            wzapprover.deleteApproverRecords();

        return "OK";
    }

    private String handleNotificationLists () throws WzErrors {
        StringBuffer whereClause;

        // delete Notification lists
        whereClause=new StringBuffer(" -where \"userLogin = ('");
        whereClause.append(this.username);
        whereClause.append("')\" ");
        WzNotifyLists wznotify = new WzNotifyLists(this.fMyFamily,whereClause.toString());

        if (wznotify.isNotEmpty())
            wznotify.deleteNotify();

        return "OK";
    }


    public String getUserName() {
        return username;
    }

    public String getUserAddr() {
        return useraddr;
    }

    public String getUserFull() {
        return userfull;
    }

    public boolean isSuper() {
        return issuper;
    }

    public String getUserPassword() {
        return userpasswd;
    }

    public String getUserHost() {
        return userhost;
    }

    public String getUserArea() {
        return userarea;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public void setUserPassword(String password) {
        this.userpasswd = password;
    }

    public void setUserOldPassword(String oldpassword) {
        this.useropasswd = oldpassword;
    }

    public void setUserAddr(String useraddr) {
        this.useraddr = useraddr;
    }

    public void setUserFull(String userfull) {
        this.userfull = userfull;
    }

    /**
     * Only the exact text "yes" makes the user super; any other value clears the flag.
     */
    public void setUserSuper(String super1) {
        this.usersuper = super1;
        if (super1.equals("yes"))
            this.issuper=true;
        else this.issuper=false;
    }

    public void setUserHost(String userhost) {
       this.userhost = userhost;
    }

    public void setUserArea(String userarea) {
        this.userarea = userarea;
    }

    public String getUserOldPassword() {
        return this.useropasswd;
    }

}
