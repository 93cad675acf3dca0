/*
 * Holds how one record type's data is laid out in a table view and a stanza view, reads that
 * layout from a format file and writes it back. Each field is identified by its position in two
 * parallel vectors, one of internal names and one of localized labels. ReadSettings builds both
 * from a fixed built-in list followed by the names the tblModel supplies. The columns, outList,
 * widths, formats and stanza rows all store those positions. ReadSettings must run before any
 * method that touches these vectors, because it creates them; inserts and deletes then shift the
 * stored positions so each one keeps naming the same field.
 */
package com.ibm.vatc.tcadmin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ListResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Most methods choose the vector pair for the current type through a chain of ifs. A type outside
 * 0 to 5 matches none of them, so the setters do nothing, the lengths are 0 and the getters return
 * null.
 */
public class fmtModel
{

    /**
     * Bundle taken from tcadmin; it supplies the label for position 0 and the localized labels of
     * the built-in fields, looked up by key.
     */
    private ListResourceBundle locResource;
    /**
     * File that ReadSettings parses and WriteSettings overwrites; it is left null by the
     * constructor that takes no file.
     */
    private File fmtFile;
    private int type;
          // 0 = defects, 1 = features, 2 = parts
          // 3 = releases, 4 = users, 5 = workareas
    private Vector outList;
    /**
     * Field positions shown as table columns, in display order. outList holds the hidden
     * positions; ReadSettings first fills it with every position from 1 up, and parseColumns or
     * addColumn take out the ones that are shown.
     */
    private Vector columns;
    /**
     * Width for each field position, with slot 0 included, so it is indexed by position and not by
     * column order.
     */
    private Vector widths;
    /**
     * Conversion for each field position, "s" by default or "ld" once parseFormats has set it;
     * WriteTableView uses it to build the table format line.
     */
    private Vector formats;
    private Vector stzList;    // stanza list of Stanza Object containers
    /**
     * Internal field names for each type. Slot 0 holds the localized none entry, then come the
     * names of the matching String array, then the tblModel db names. ReadSettings creates only
     * the vector for this object's type.
     */
    private Vector DefaultDefects;
    private Vector DefaultFeatures;
    private Vector DefaultUsers;
    private Vector DefaultParts;
    private Vector DefaultReleases;
    private Vector DefaultWorkareas;

    /**
     * Supplies the db names and field labels that are appended after the built-in fields.
     */
    private tblModel table;  // THIS object depends on tblModel object
    private boolean IsWriteable = false;
    /**
     * True until the file has been parsed. The constructor without a file clears it, so
     * ReadSettings then builds only the defaults.
     */
    private boolean needsRead = true;
    /**
     * True until ReadSettings has built the vectors; setNeedsInit(true) forces a rebuild on the
     * next call.
     */
    private boolean needsInit = true;

    // these will be localized versions of the Default*
    private Vector NLSDefects;
    private Vector NLSFeatures;
    private Vector NLSUsers;
    private Vector NLSParts;
    private Vector NLSReleases;
    private Vector NLSWorkareas;


    /**
     * Built-in internal field names for each type. Before any reordering they take positions 1
     * through their length in the Default vector, ahead of the db names.
     */
    final static String[] StringDefects = {
        "prefix", "name", "compName", "releaseName", "ownerLogin", "state",
        "answer", "severity", "abstract", "age", "envName", "driverName", "duplicate",
        "lastUpdate", "addDate", "assignDate", "responseDate", "endDate", "ownerName",
        "ownerArea", "reference", "originLogin", "originName", "originArea" };


    final static String[] StringFeatures = {
        "prefix", "name", "compName", "ownerLogin", "ownerName", "state", "abstract",
        "age", "duplicate", "lastUpdate", "addDate", "assignDate", "responseDate",
        "endDate", "ownerArea", "reference", "originLogin", "originName", "originArea",
        "releaseName", "answer" };


    final static String[] StringParts = {
        "basename","releaseName","compName","committedVersion","addDate","dropDate",
        "lastUpdate","pathName","currentVersion","nuAddDate","nuDropDate","nuPathName",
        "userLogin","fmode","fileType","changeType","workAreaName","partType",
        "temporary","builderName","parserName","parentName","hasChildren","buildStatus",
        "typeOfRelation","parameters","workAreaChange","translation","transState",
        "restricted" };

    final static String[] StringUsers = {
        "login", "name", "area", "address", "addDate",
        "dropDate", "lastUpdate", "superUser"  };

    final static String[] StringReleases =  {
        "name", "compName", "relProcess", "userLogin", "userName",
        "userArea", "addDate", "dropDate", "lastUpdate", "description",
        "track", "approve", "fix", "lvl", "test",
        "developmentMode", "autoPrune", "outputVersions", "dbName"  };

    final static String[] StringWorkareas =  {
        "name", "releaseName", "defectName", "defectReference", "state",
        "target", "addDate", "userLogin", "userName", "userArea",
        "actual", "lastUpdate", "defectPrefix", "defectAbstract",
        "defectType", "branchPoint" };


    /**
     * Resource keys for the labels of the built-in fields. Each key array follows its String
     * counterpart entry for entry (24 defects, 21 features, 30 parts, 8 users, 19 releases, 16
     * workareas), so a name and its label end up at the same position.
     */
    final static String[] NLSStringDefects = {
        "STR_DEFECT_PREFIX", "STR_DEFECT_NAME", "STR_DEFECT_COMPNAME",
        "STR_DEFECT_RELNAME", "STR_DEFECT_OWNERLOGIN",
        "STR_DEFECT_STATE", "STR_DEFECT_ANSWER", "STR_DEFECT_SEVERITY",
        "STR_DEFECT_ABSTRACT", "STR_DEFECT_AGE","STR_DEFECT_ENVNAME",
        "STR_DEFECT_DRIVERNAME", "STR_DEFECT_DUPLICATE",
        "STR_DEFECT_LASTUPDATE", "STR_DEFECT_ADDDATE",
        "STR_DEFECT_ASSIGNDATE", "STR_DEFECT_RESPONSEDATE",
        "STR_DEFECT_ENDDATE", "STR_DEFECT_OWNERNAME",
        "STR_DEFECT_OWNERAREA", "STR_DEFECT_REFERENCE",
        "STR_DEFECT_ORIGINLOGIN", "STR_DEFECT_ORIGINNAME",
        "STR_DEFECT_ORIGINAREA"  };


    final static String[] NLSStringFeatures = {
        "STR_FEATURE_PREFIX", "STR_FEATURE_NAME", "STR_FEATURE_COMPNAME",
        "STR_FEATURE_OWNERLOGIN", "STR_FEATURE_OWNERNAME",
        "STR_FEATURE_STATE", "STR_FEATURE_ABSTRACT","STR_FEATURE_AGE",
        "STR_FEATURE_DUPLICATE", "STR_FEATURE_LASTUPDATE", 
        "STR_FEATURE_ADDDATE", "STR_FEATURE_ASSIGNDATE",
        "STR_FEATURE_RESPONSEDATE", "STR_FEATURE_ENDDATE", 
        "STR_FEATURE_OWNERAREA", "STR_FEATURE_REFERENCE",
        "STR_FEATURE_ORIGINLOGIN", "STR_FEATURE_ORIGINNAME", 
        "STR_FEATURE_ORIGINAREA", "STR_FEATURE_RELNAME",
        "STR_FEATURE_ANSWER"  };


    final static String[] NLSStringParts = {
        "STR_PART_BASENAME", "STR_PART_RELEASENAME", "STR_PART_COMPNAME",
        "STR_PART_COMMITTEDVERSION", "STR_PART_ADDDATE", "STR_PART_DROPDATE",
        "STR_PART_LASTUPDATE", "STR_PART_PATHNAME", "STR_PART_CURRENTVERSION",
        "STR_PART_NUADDDATE","STR_PART_NUDROPDATE","STR_PART_NUPATHNAME",
        "STR_PART_USERLOGIN", "STR_PART_FMODE", "STR_PART_FILETYPE",
        "STR_PART_CHANGETYPE", "STR_PART_WORKAREANAME", "STR_PART_PARTTYPE",
        "STR_PART_TEMPORARY", "STR_PART_BUILDERNAME", "STR_PART_PARSERNAME", 
        "STR_PART_PARENTNAME", "STR_PART_HASCHILDREN", "STR_PART_BUILDSTATUS",
        "STR_PART_TYPEOFRELATION", "STR_PART_PARAMETERS", "STR_PART_WORKAREACHANGE",
        "STR_PART_TRANSLATION", "STR_PART_TRANSSTATE", "STR_PART_RESTRICTED"   };


    final static String[] NLSStringUsers = {
        "STR_USER_LOGIN", "STR_USER_NAME", "STR_USER_AREA",
        "STR_USER_ADDRESS", "STR_USER_ADDDATE",
        "STR_USER_DROPDATE", "STR_USER_LASTUPDATE", "STR_USER_SUPERUSER" };


    final static String[] NLSStringReleases =  {
        "STR_RELEASE_NAME", "STR_RELEASE_COMPNAME", "STR_RELEASE_RELPROCESS",
        "STR_RELEASE_USERLOGIN", "STR_RELEASE_USERNAME",
        "STR_RELEASE_USERAREA", "STR_RELEASE_ADDDATE",
        "STR_RELEASE_DROPDATE", "STR_RELEASE_LASTUPDATE", "STR_RELEASE_DESCRIPTION",
        "STR_RELEASE_TRACK", "STR_RELEASE_APPROVE", "STR_RELEASE_FIX", "STR_RELEASE_LVL", "STR_RELEASE_TEST",
        "STR_RELEASE_DEVELOPMENTMODE", "STR_RELEASE_AUTOPRUNE", "STR_RELEASE_OUTPUTVERSIONS", "STR_RELEASE_DBNAME" };

    final static String[] NLSStringWorkareas = {
        "STR_WORKAREA_NAME", "STR_WORKAREA_RELEASENAME", "STR_WORKAREA_DEFECTNAME", "STR_WORKAREA_DEFECTREFERENCE",
        "STR_WORKAREA_STATE", "STR_WORKAREA_TARGET", "STR_WORKAREA_ADDDATE", "STR_WORKAREA_USERLOGIN","STR_WORKAREA_USERNAME",
        "STR_WORKAREA_USERAREA","STR_WORKAREA_ACTUAL","STR_WORKAREA_LASTUPDATE","STR_WORKAREA_DEFECTPREFIX","STR_WORKAREA_DEFECTABSTRACT",
        "STR_WORKAREA_DEFECTTYPE","STR_WORKAREA_BRANCHPOINT" };



   // Constructor reading .fmt from file
   public fmtModel(File fn, tblModel t,  int tipo)
   {
        // Only stores references; no field vectors exist until ReadSettings runs.
        fmtFile = fn;
        locResource = tcadmin.locResource;
        type = tipo;
        table = t;
   }


   // Constructor without a file; settings are only initialized
   public fmtModel(tblModel t, int tipo)
   {
        // needsInit stays true while needsRead is cleared below, so ReadSettings builds the
        // default lists and never opens a file.
        locResource = tcadmin.locResource;
        type = tipo;
        table = t;
        needsRead = false;  // Do NOT read from File...
   }



   /**
    * Inserts a label at position i and moves later labels up one. Pair it with insertDefault so
    * names and labels stay aligned; positions stored in columns, outList and stanza rows are not
    * changed here.
    */
   public void insertNLS(int i, String s)
   {
      if (type == 0)
          NLSDefects.insertElementAt(s,i);
      if (type == 1)
          NLSFeatures.insertElementAt(s,i);
      if (type == 2)
          NLSParts.insertElementAt(s,i);
      if (type == 4)
          NLSUsers.insertElementAt(s,i);
      if (type == 3)
          NLSReleases.insertElementAt(s,i);
      if (type == 5)
          NLSWorkareas.insertElementAt(s,i);

   }

   /**
    * Replaces the label at i. Vector.setElementAt throws ArrayIndexOutOfBoundsException when i is
    * outside the vector, including the -1 a failed lookup returns.
    */
   public void setNLS(int i, String s)
   {
      if (type == 0)
          NLSDefects.setElementAt(s,i);
      if (type == 1)
          NLSFeatures.setElementAt(s,i);
      if (type == 2)
          NLSParts.setElementAt(s,i);
      if (type == 4)
          NLSUsers.setElementAt(s,i);
      if (type == 3)
          NLSReleases.setElementAt(s,i);
      if (type == 5)
          NLSWorkareas.setElementAt(s,i);
   }


   /**
    * Removes position i and moves later labels down one; stored positions are not changed here.
    */
   public void removeNLS(int i)
   {
      if (type == 0)
          NLSDefects.removeElementAt(i);
      if (type == 1)
	  NLSFeatures.removeElementAt(i);
      if (type == 2)
	  NLSParts.removeElementAt(i);
      if (type == 4)
	  NLSUsers.removeElementAt(i);
      if (type == 3)
	  NLSReleases.removeElementAt(i);
      if (type == 5)
	  NLSWorkareas.removeElementAt(i);
   }



   /**
    * Inserts an internal name at position i and moves later names up one, like insertNLS does for
    * labels.
    */
   public void  insertDefault(int i, String s)
   {
      if (type == 0)
          DefaultDefects.insertElementAt(s,i);
      if (type == 1)
          DefaultFeatures.insertElementAt(s,i);
      if (type == 2)
          DefaultParts.insertElementAt(s,i);
      if (type == 4)
          DefaultUsers.insertElementAt(s,i);
      if (type == 3)
          DefaultReleases.insertElementAt(s,i);
      if (type == 5)
          DefaultWorkareas.insertElementAt(s,i);
   }



   /**
    * Replaces the name at i and keeps its position, so every stored reference now names the new
    * value.
    */
   public void setDefault(int i, String s)
   {
      if (type == 0)
          DefaultDefects.setElementAt(s,i);
      if (type == 1)
          DefaultFeatures.setElementAt(s,i);
      if (type == 2)
          DefaultParts.setElementAt(s,i);
      if (type == 4)
          DefaultUsers.setElementAt(s,i);
      if (type == 3)
          DefaultReleases.setElementAt(s,i);
      if (type == 5)
          DefaultWorkareas.setElementAt(s,i);
   }



   /**
    * Removes position i and moves later names down one; deleteConfigField then shifts the stored
    * positions to match.
    */
   public void  removeDefault(int i)
   {
      if (type == 0)
          DefaultDefects.removeElementAt(i);
      if (type == 1)
          DefaultFeatures.removeElementAt(i);
      if (type == 2)
          DefaultParts.removeElementAt(i);
      if (type == 4)
          DefaultUsers.removeElementAt(i);
      if (type == 3)
          DefaultReleases.removeElementAt(i);
      if (type == 5)
          DefaultWorkareas.removeElementAt(i);

   }



   /**
    * Boxed overload, so a position taken straight from columns or outList can be passed in.
    */
   public String getDefaults(Integer i)
   {
      return getDefaults(i.intValue());
   }

   /**
    * Returns the internal name at position i, or null when i is out of range. A -1 from a failed
    * lookup therefore gives null instead of an exception; position 0 gives the none entry.
    */
   public String getDefaults(int i)
   {

      if (i >= 0 && i < getDefaultsLength())
      {
        if (type == 0)
        {
          return (String)DefaultDefects.elementAt(i);
        }
        if (type == 1)
          return (String)DefaultFeatures.elementAt(i);
        if (type == 2)
          return (String)DefaultParts.elementAt(i);
        if (type == 4)
          return (String)DefaultUsers.elementAt(i);
        if (type == 3)
          return (String)DefaultReleases.elementAt(i);
        if (type == 5)
          return (String)DefaultWorkareas.elementAt(i);
      }
      return null;

   }



   public String getNLSDefaults(Integer i)
   {
      return getNLSDefaults(i.intValue());
   }


   /**
    * Same lookup on the label vector: out of range gives null, and 0 gives the none label.
    */
   public String getNLSDefaults(int i)
   {

      if (i >= 0 && i < getNLSDefaultsLength())
      {
        if (type == 0)
          return (String)NLSDefects.elementAt(i);
        if (type == 1)
          return (String)NLSFeatures.elementAt(i);
        if (type == 2)
          return (String)NLSParts.elementAt(i);
        if (type == 4)
          return (String)NLSUsers.elementAt(i);
        if (type == 3)
          return (String)NLSReleases.elementAt(i);
        if (type == 5)
          return (String)NLSWorkareas.elementAt(i);
      }
      return null;
   }


      /**
       * Counts only the built-in fields of this type, for example 8 for users. addConfigField uses
       * it to place new fields after them.
       */
      public int getStringDefaultsLength()
      {
          if (type == 0)
            return (StringDefects.length);
          if (type == 1)
            return (StringFeatures.length);
          if (type == 2)
            return (StringParts.length);
          if (type == 4)
            return (StringUsers.length);
          if (type == 3)
            return (StringReleases.length);
          if (type == 5)
            return (StringWorkareas.length);
          return 0;
      }



   /**
    * Includes slot 0 and the db fields: for users with 3 db fields it returns 1 + 8 + 3 = 12.
    */
   public int getNLSDefaultsLength()
   {
      if (type == 0)
         return (NLSDefects.size());
      if (type == 1)
         return (NLSFeatures.size());
      if (type == 2)
         return (NLSParts.size());
      if (type == 4)
         return (NLSUsers.size());
      if (type == 3)
         return (NLSReleases.size());
      if (type == 5)
         return (NLSWorkareas.size());
      return 0;
   }



   /**
    * Same count as the label length while the two vectors are kept in step.
    */
   public int getDefaultsLength()
   {
      if (type == 0)
         return (DefaultDefects.size());
      if (type == 1)
         return (DefaultFeatures.size());
      if (type == 2)
         return (DefaultParts.size());
      if (type == 4)
         return (DefaultUsers.size());
      if (type == 3)
        return (DefaultReleases.size());
      if (type == 5)
        return (DefaultWorkareas.size());
      return 0;
   }



   /**
    * Searches labels linearly from position 1, so the none entry at 0 never matches. The lowest
    * equal position wins, and -1 means not found, which also happens for a null s because
    * equals(null) is false.
    */
   public int getIndexOfNLS (String s)
   {
      for (int i = 1; i < getNLSDefaultsLength(); i++)
      {
        if (getNLSDefaults(i).equals(s))
          return i;
      }
      return -1;
   }



   /**
    * Same search on internal names; parsed file names, stanza values and renames are all resolved
    * through it.
    */
   public int getIndexOf (String s)
   {
      for (int i = 1; i < getDefaultsLength(); i++)
      {
        if (getDefaults(i).equals(s))
          return i;
      }
      return -1;
   }




   /**
    * Replaces this type's name vector with a copy of f's. Vector.clone is shallow, but the entries
    * are immutable Strings. Labels, widths, formats and stored positions are not touched. f must
    * already have built its vector for this type.
    */
   public void cloneDefaults(fmtModel f)
   {
      if (type == 0)
        DefaultDefects = (Vector)f.DefaultDefects.clone();
      if (type == 1)
        DefaultFeatures = (Vector)f.DefaultFeatures.clone();
      if (type == 2)
        DefaultParts = (Vector)f.DefaultParts.clone();
      if (type == 4)
        DefaultUsers = (Vector)f.DefaultUsers.clone();
      if (type == 3)
        DefaultReleases = (Vector)f.DefaultReleases.clone();
      if (type == 5)
        DefaultWorkareas = (Vector)f.DefaultWorkareas.clone();
   }



   public tblModel getTable() { return table; }



   public int getType() { return type; }




   /**
    * Overwrites the name in place, so every stored position still points at the renamed field. If
    * fromS is unknown the lookup gives -1 and setElementAt throws.
    */
   public void renameConfigField(String fromS, String toS)
   {
      setDefault(getIndexOf(fromS), toS);
   }



   /**
    * Label counterpart of renameConfigField, with the same behaviour on an unknown name.
    */
   public void renameNLSConfigField(String fromS, String toS)
   {
      setNLS(getIndexOfNLS(fromS), toS);
   }




   // index counts from the first entry after the built-in fields
   public void addConfigField(int index, String s, int w)
   {
      // Turns index into an absolute position, because slot 0 and the built-in fields come first.
      // For users, index 0 becomes 0 + 8 + 1 = 9, the first slot after the built-ins.
      index = index + getStringDefaultsLength() + 1;
      insertDefault(index, s);
      // Shifts before the new field is recorded, so existing positions at or above index move up
      // one and keep their fields, while the entry added next is not shifted itself.
      shiftIndices(index, 1);
      // A new field starts hidden, at the end of outList.
      outList.addElement(new Integer(index));
      // formats and widths are indexed by position, so each gets an entry at the same index. The
      // label vector is filled separately by addNLSConfigField with the same index.
      formats.insertElementAt(new String("s"),index);
      widths.insertElementAt(new Integer(w),index);
   }


   // adds d to every field index from 'from' upwards in columns, outList and stanza rows
   private void shiftIndices(int from, int d)
   {
      shiftVector(columns, from, d);
      shiftVector(outList, from, d);
      // Stanza rows store positions as decimal strings, so they are converted through shiftValue
      // instead of shiftVector.
      for (int i = 0; i < stzList.size(); i++)
      {
         stzObject o = (stzObject)stzList.elementAt(i);
         o.setValue1(shiftValue(o.getValue1(), from, d));
         o.setValue2(shiftValue(o.getValue2(), from, d));
      }
   }


   /**
    * Rewrites each entry k >= from as k + d in place. For example, from 9 with d 1 turns [3, 9,
    * 12] into [3, 10, 13].
    */
   private void shiftVector(Vector v, int from, int d)
   {
      for (int i = 0; i < v.size(); i++)
      {
         int k = ((Integer)v.elementAt(i)).intValue();
         if (k >= from)
            v.setElementAt(new Integer(k + d), i);
      }
   }


   /**
    * A null value, or one below from (including "-1"), is returned as it is. Otherwise the number
    * is shifted: "10" with from 9 and d -1 becomes "9".
    */
   private String shiftValue(String v, int from, int d)
   {
      if (v == null || Integer.parseInt(v) < from)
         return v;
      return Integer.toString(Integer.parseInt(v) + d);
   }


   /**
    * Inserts the label at the same absolute position addConfigField computes, so name and label
    * share a position. It shifts nothing, because addConfigField has already adjusted the stored
    * positions.
    */
   public void addNLSConfigField(int index, String s, int w)
   {
      index = index + getStringDefaultsLength() + 1;
      insertNLS(index, s);
   }




   /**
    * Removes the field named s from every structure keyed by position. Integer.equals compares
    * values, so removeElement finds the entry by its number.
    */
   public void deleteConfigField(String s)
   {
      int index = getIndexOf(s);
       Integer Ii = new Integer(index);
       // The field sits in one of the two lists; removeElement drops only the first match.
       columns.removeElement(Ii);
       outList.removeElement(Ii);
       removeDefault(index);
       formats.removeElementAt(index);
       widths.removeElementAt(index);
       // Positions above the removed one move down one; with index 10, a stored 12 becomes 11.
       shiftIndices(index + 1, -1);
   }



   /**
    * Removes the label by its text. Call it together with deleteConfigField so both vectors lose
    * the same position.
    */
   public void deleteNLSConfigField(String s)
   {
      int index = getIndexOfNLS(s);
       removeNLS(index);
   }



   public int getStanzaElements() { return stzList.size(); }


   /**
    * Builds {column1, name1, column2, name2}. Stored positions are turned back into internal names
    * through getDefaults; a null position stays null and "-1" also gives null.
    */
   public String[] getStanzaRow(int index)
   {
      String[] b = new String[4];
      //array of 4 String object containers
      b[0] = ((stzObject)stzList.elementAt(index)).getCol1();
      String str = ((stzObject)stzList.elementAt(index)).getValue1();
      if (str == null)
         b[1] = str;
      else
         b[1] = getDefaults(Integer.parseInt(str));
      b[2] = ((stzObject)stzList.elementAt(index)).getCol2();
      str  = ((stzObject)stzList.elementAt(index)).getValue2();
      if (str == null)
         b[3] = str;
      else
         b[3] = getDefaults(Integer.parseInt(str));
      return b;
   }


   // Stanza view Definitions & Properties
   // Find the Stanza Obj whose value1 or value2 names the field str
   // and return the matching type if it exists
   // else return 's'

   public String getStanzaType(String str)
   {
      String cc, colStr1=null, colStr2=null, str1=null, str2=null;
      if (str != null)
      {
         // Rows are scanned in order, with value1 checked before value2, so the first row that
         // names str decides the type. Positions are resolved against this object's own name
         // vector.
         for (int i = 0; i < stzList.size(); i++)
         {
            str1 = ((stzObject)stzList.elementAt(i)).getValue1();
            if ( (str1 != null) && (str.equals(getDefaults(Integer.parseInt(str1)))) )
               return ((stzObject)stzList.elementAt(i)).getType1();
            str2 = ((stzObject)stzList.elementAt(i)).getValue2();
            if ( (str2 != null) && (str.equals(getDefaults(Integer.parseInt(str2)))) )
               return ((stzObject)stzList.elementAt(i)).getType2();
         }
      }
      return new String("s");
   }



   /**
    * Returns the vector itself, so any change the caller makes alters this model.
    */
   public Vector getWidths() { return widths; }



   /**
    * An empty or null label is stored as null, the same way addStzObject normalizes column names.
    */
   public void setStzCol1(String s, int r)
   {
      if ((s == null) || (s.length() < 1))
         ((stzObject)stzList.elementAt(r)).setCol1(null);
      else
         ((stzObject)stzList.elementAt(r)).setCol1(s);
   }



   public void setStzCol2(String s, int r)
   {
      if ((s == null) || (s.length() < 1))
         ((stzObject)stzList.elementAt(r)).setCol2(null);
      else
         ((stzObject)stzList.elementAt(r)).setCol2(s);
   }



   /**
    * Clearing a value also resets its type to "s", so no stale type is left. Otherwise s is an
    * internal name, stored as its position string ("-1" if unknown), and the type is left alone.
    */
   public void setStzValue1(String s, int r)
   {
      stzObject tmp;
      if (s == null)
      {
         tmp = ((stzObject) (stzList.elementAt(r)));
         tmp.setValue1(null);
         tmp.setType1("s");
         return;
      }
      ((stzObject)stzList.elementAt(r)).setValue1(Integer.toString(getIndexOf(s)));
   }


   /**
    * Second-value counterpart of setStzValue1, with the same reset of the type to "s" on null.
    */
   public void setStzValue2(String s, int r)
   {
      stzObject tmp;
      if (s == null)
      {
         tmp = ((stzObject) (stzList.elementAt(r)));
         tmp.setValue2(null);
         tmp.setType2("s");
         return;
      }
      ((stzObject)stzList.elementAt(r)).setValue2(Integer.toString(getIndexOf(s)));
   }


   public void removeStzObject(int r)
   {
      stzList.removeElementAt(r);
   }


   /**
    * Swaps row s with row s + d, so d = -1 moves a row up and d = 1 moves it down; s + d must be
    * an existing row.
    */
   public void moveValue(int s, int d)
   {
      stzObject t1 = (stzObject)stzList.elementAt(s+d);
      stzList.setElementAt(stzList.elementAt(s),s+d);
      stzList.setElementAt(t1,s);
   }


   /**
    * Inserts an all-null row at r; WriteStanzaView leaves such rows out of its column line.
    */
   public void addEmptyStzObject(int r)
   {
      stzList.insertElementAt(new stzObject(null,null,null,null),r);
   }


   /**
    * s is a label, looked up among the NLS entries; r is the new width, stored at that field's
    * position after the Integer is unboxed to an index.
    */
   public void setTableWidth(String s, int r)
   {

      Integer ii = new Integer(getIndexOfNLS(s));
      widths.setElementAt(new Integer(r),ii);
   }



   public int getTableElements() { return columns.size(); }


   public int getHiddenElements() { return outList.size(); }


   /**
    * Maps the column at display position index to its label. It returns null straight away only
    * when there are no columns at all.
    */
   public String getColumns(int index)
   {
      if (columns.size() == 0)
      {
         return null;
      }
      return getNLSDefaults((Integer)columns.elementAt(index));
   }


   public Vector getColumns() { return columns; }


   /**
    * Label of the hidden field at position index of outList.
    */
   public String getHiddenColumns(int index)
   {
      return getNLSDefaults((Integer)outList.elementAt(index));
   }


   public Vector getOutList() { return outList; }



   // t is an NLS field name
   // index = position in columns, out = entry of outList to remove
   public void addTableColumn(String t, int index, int out)
   {
      // The field's position overwrites columns[index] rather than being inserted, and the outList
      // entry at position out is dropped. The field that was replaced is not put back into outList
      // here.
      Integer ii = new Integer(getIndexOfNLS(t));
      columns.setElementAt(ii,index);
      outList.removeElementAt(out);
   }



   public void removeTableColumn(String t, int index, int out)
   {
      // Mirror of addTableColumn: the label's position overwrites outList[out], and the column at
      // display position index is removed.
      Integer ii = new Integer(getIndexOfNLS(t));
      outList.setElementAt(ii,out);
      columns.removeElementAt(index);
   }


   // str = { column1, value1, column2, value2 } or null for an empty row
   // empty column names are stored as null
   // types are taken from the stanza list of tbl
   public void addStzObject(Object str[], fmtModel tbl)
   {
      String cc, s, str1[] = new String[4];
      // A null array gives a row whose columns are all null.
      if (str == null)
      {
         str1[0] = null;
         str1[1] = null;
         str1[2] = null;
         str1[3] = null;
      }
      else
      {
         cc = (String)str[0];
         // A blank column label becomes null, matching setStzCol1 and setStzCol2.
         str1[0] = (cc == null) ? null : (cc.equals("")) ? null : cc;
         str1[1] = (String)str[1];
         s = (String)str[2];
         str1[2] = (s == null) ? null : (s.equals("")) ? null : s;
         str1[3] = (String)str[3];
      }

      // Values are looked up by internal name in this object. A null or unknown name is stored as
      // "-1", which getDefaults later maps to null.
      stzObject newObject = new stzObject(str1[0],Integer.toString(getIndexOf(str1[1])), str1[2], Integer.toString(getIndexOf(str1[3])));
      // Types come from tbl, which matches the same name against its own stanza rows and falls
      // back to "s".
      newObject.setType1(tbl.getStanzaType(str1[1]));
      newObject.setType2(tbl.getStanzaType(str1[3]));
      stzList.addElement(newObject);
   }




   // Parse one Stanza View line of the fmt file
   // expect to find str with 0, 2 or 4 tokens
   // (column name followed by %<index>$<format> for each pair)
   public void addStzObject(String str)
   {
      String c1, s1, c2, s2, dumStr, dumStr2;
      // Splits on whitespace, so a column label cannot contain blanks. A token count other than 0,
      // 2 or 4 adds no row.
      StringTokenizer st =  new StringTokenizer(str);
      int j, ind = -1, i = st.countTokens();

      if (i == 0)  // no stz pairs, add null new row
      {
         stzList.addElement(new stzObject(null, null, null, null));
      }
      if (i == 2)  // one column/value pair
      {
         c1 = st.nextToken();
         str = st.nextToken();
         int idStart,idEnd;
         // The digits between '%' and '$' are the field position, kept as a string; "%7$-20.20ld"
         // gives "7".
         idStart = str.indexOf('%')+1;
         idEnd = str.indexOf('$');
         dumStr = str.substring(idStart,idEnd);
         ind = -1;
         j = idEnd + 1;
         if (str.charAt(j) == '-')
         {
             j++;
             ind = Integer.parseInt(str.substring(j,str.lastIndexOf('.')));
         }
         s1 = null;
         // A token ending in "s" leaves the type as the stzObject constructor set it. Any other
         // ending stores the text after '$' (and after a leading '-') as the type, so
         // "%7$-20.20ld" gives "20.20ld" and "%7$ld" gives "ld".
         if (!str.endsWith("s"))
            s1 = new String(str.substring(j));
         stzObject newObject = new stzObject(c1,dumStr,null,null);
         if (s1 != null)
            newObject.setType1(s1);
         stzList.addElement(newObject);
      }
      // The second pair is parsed the same way, and both pairs go into a single row.
      if (i == 4)  // two column/value pairs in one stzList element
      {
         c1 = st.nextToken(); // column(1)
         str = st.nextToken();
         int idStart,idEnd;
         idStart = str.indexOf('%')+1;
         idEnd = str.indexOf('$');
         dumStr = str.substring(idStart,idEnd);
         ind = -1;
         j = idEnd + 1;
         if (str.charAt(j) == '-')
         {
             j++;
             ind = Integer.parseInt(str.substring(j,str.lastIndexOf('.')));
         }
         s1 = null;
         if (!str.endsWith("s"))
            s1 = new String(str.substring(j));
         c2 = st.nextToken();
         str = st.nextToken();


         idStart = str.indexOf('%')+1;
         idEnd = str.indexOf('$');
         dumStr2 = str.substring(idStart,idEnd);
         ind = -1;
         j = idEnd + 1;
         if (str.charAt(j) == '-')
         {
             j++;
             ind = Integer.parseInt(str.substring(j,str.lastIndexOf('.')));
         }
         s2 = null;
         if (!str.endsWith("s"))
            s2 = new String(str.substring(j));

         stzObject newObject = new stzObject(c1,dumStr,c2,dumStr2);
         if (s1 != null)
            newObject.setType1(s1);
         if (s2 != null)
            newObject.setType2(s2);
         stzList.addElement(newObject);
      }
   }


   /**
    * Reads the table column line: comma-separated internal names, each appended to columns and
    * taken out of outList. An unknown name adds -1 to columns and removes nothing.
    */
   public void parseColumns(String s)
   {
      StringTokenizer st = new StringTokenizer(s,",");
      while(st.countTokens()>0)
      {
         Integer ii = new Integer(getIndexOf((st.nextToken())));
         columns.addElement(ii);
         outList.removeElement(ii);
      }
   }



   // widths are taken from the length of each dash token
   public void parseWidths(String s)
   {

      StringTokenizer st = new StringTokenizer(s);
      int r=0;
      while(st.countTokens()>0)
      {
         String tmp = st.nextToken();
         // The r-th dash token sets the width of the field shown in the r-th column. With columns
         // [3, 7], "----- ---" sets widths[3] = 5 and widths[7] = 3. columns must already be
         // filled, which holds because the column section comes before the header section in the
         // file.
         widths.setElementAt(new Integer(tmp.length()),(Integer)columns.elementAt(r++));
      }
   }



   /**
    * Reads tokens of the form %<position>$...; only tokens ending in "ld" change formats. For
    * example, "%5$-10.10ld" sets formats[5] to "ld", and other tokens leave their entry as it is.
    */
   public void parseFormats(String s)
   {
      String tmp;
      int i=0, index1, index2;
      Object obj=null;
      StringTokenizer st = new StringTokenizer(s);
      while(st.countTokens()>0)
      {
         tmp = st.nextToken();
         index1 = 1+tmp.indexOf('%');
         index2 = tmp.indexOf('$');
         int j = Integer.parseInt(tmp.substring(index1,index2));
         if (tmp.endsWith("ld"))
            formats.setElementAt(new String("ld"),j);
      }
   }




   /**
    * The insert happens after the removal, so two is a position in the shortened vector: [a, b, c]
    * with one 0 and two 2 becomes [b, c, a].
    */
   public void moveColumn(int one, int two)
   {
      Object obj = columns.elementAt(one);
      columns.removeElementAt(one);
      columns.insertElementAt(obj,two);
   }


   //
   // move fields between columns and outList
   //
   public void addColumn(String str)
   {
      // The label is mapped to its position; appending it to columns and dropping it from outList
      // moves the field from hidden to shown.
      Integer Ii = new Integer(getIndexOfNLS(str));
      columns.addElement(Ii);
      outList.removeElement(Ii);
   }



   public void removeColumn(String str)
   {
      // Removes the field from columns and appends it at the end of outList.
      Integer Ii = new Integer(getIndexOfNLS(str));
      columns.removeElement(Ii);
      outList.addElement(Ii);
   }


   public void addColumn(String str, int index)
   {
      // Same as addColumn(String), but inserts at display position index instead of appending.
      Integer Ii = new Integer(getIndexOfNLS(str));
      columns.insertElementAt(Ii,index);
      outList.removeElement(Ii);
   }



   public void removeColumn(String str, int index)
   {
      // Puts the hidden field back at position index of outList.
      Integer Ii = new Integer(getIndexOfNLS(str));
      columns.removeElement(Ii);
      outList.insertElementAt(Ii, index);
   }


   public void setWriteable(boolean b) { IsWriteable = b; }



   public boolean getWriteable() { return IsWriteable; }



   public void setNeedsRead(boolean b) { needsRead = b; }



   public boolean getNeedsRead() { return (needsRead); }



   public void setNeedsInit(boolean b) { needsInit = b; }



   public boolean getNeedsInit() { return (needsInit); }



   public File getFile() { return fmtFile; }


   /**
    * Moves each listed internal name to positions 1, 2 and so on in list order, in both the name
    * and label vectors, so a field and its label still share a position. An unknown name is
    * skipped but still uses up a slot number. Stanza rows read before this keep their stored
    * positions, which then resolve against the new order.
    */
   private void reorderDefaults(String str)
   {
      String s = null;
      int i,j;
      StringTokenizer st = new StringTokenizer(str,",");
      j = 1;
      while (st.countTokens()>0)
      {
         i = getIndexOf(st.nextToken());
         // Nothing moves when the name is already in place or is unknown. For defects,
         // "state,name" first moves state from 6 to 1, then moves name, now at 3, to 2.
         if ( (j != i) && !(i == -1) )
         {
            s = getDefaults(i);
            removeDefault(i);
            insertDefault(j,s);
            s = getNLSDefaults(i);
            removeNLS(i);
            insertNLS(j,s);
         }
         j++;
      }
   }



   public void WriteStanzaView(BufferedWriter output)
   {
      String str, str1, c1,s1,c2,s2,writeStr = null;
      stzObject temp;
      StringBuffer buf2,buf3 = null;
      int j, value1, value2;
      try
      {
         str = new String("# StanzaViewFormat");
         output.write(str,0,str.length());
         output.newLine();
         j = 0;
         for (int i = 0; i < stzList.size(); i++)
         {
            // The counter returned by one row's writer is passed on to the next row.
            j = ((stzObject)stzList.elementAt(i)).WriteStanzaViewFormat(output,j);
         }
         // A ':' line ends each section; ReadSettings counts these lines to know which section it
         // is reading.
         str = new String(":");
         output.write(str,0,str.length());
         output.newLine();
         str = new String("# StanzaViewColumn");
         output.write(str,0,str.length());
         output.newLine();

         buf2 = new StringBuffer();
         c1 = s1 = c2 = s2 = "";
         j=0;
         // Builds one comma-separated line of the internal names of every set value, row by row
         // with value1 before value2, and skips rows where both values are null. On reading, this
         // line goes to reorderDefaults.
         for (int i = 0; i < stzList.size(); i++)
         {
            s1 = ((stzObject)stzList.elementAt(i)).getValue1();
            s2 = ((stzObject)stzList.elementAt(i)).getValue2();
            if ( (s1 == null) && (s2 == null) )
               continue;
            if (s1 != null)
            {
               j++;
               // j counts the names written so far, so only the first name has no leading comma.
               if (j > 1)
                  buf2.append(","+getDefaults(Integer.parseInt(s1)));
               else
                  buf2.append(getDefaults(Integer.parseInt(s1)));
            }
            if (s2 != null)
            {
               j++;
               if (j > 1)
                  buf2.append(","+getDefaults(Integer.parseInt(s2)));
               else
                  buf2.append(getDefaults(Integer.parseInt(s2)));
            }
         }
         writeStr = new String(buf2);
         output.write(writeStr,0,writeStr.length());
         output.newLine();
         str = new String(":");
         output.write(str,0,str.length());
         output.newLine();
      }
      catch (IOException e)
      { System.err.println("IO Exception"+e); }
   }



   // Write format, columns and header of the table view
   public void WriteTableView(BufferedWriter output)
   {
      int j;
      String str, writeStr, nlsStr, LineWidths, Headers, Field, s = null;
      StringBuffer buf, buf1, buf3, buf4;
      stzObject stz = null;
      Integer w = new Integer(0);
      try
      {
         str = new String("# TableViewFormat");
         output.write(str,0,str.length());
         output.newLine();
         buf = new StringBuffer();
         buf1 = new StringBuffer();
         j = 0;
         // Writes one conversion per column, separated by blanks, each padded and cut to the
         // field's width. Widths 20 and 10 with formats "s" and "ld" give "%-20.20s %-10.10ld".
         for (int i=0;i < columns.size(); i++)
         {
             Integer w1 = (Integer)columns.elementAt(i);
             if (i > 0)
             {
                buf.append(" %");
             }
             else
             {
                 buf.append("%");
                 j = 1;
             }
             // widths and formats are indexed by field position, so the column entry w1 is used as
             // the index.
             buf.append("-"+((Integer)widths.elementAt(w1.intValue())).toString()+"."+((Integer)widths.elementAt(w1.intValue())).toString()+formats.elementAt(w1.intValue()));
         }
         writeStr = new String(buf);
         output.write(writeStr,0,writeStr.length());
         output.newLine();
          str = new String(":");
          output.write(str,0,str.length());
          output.newLine();

          str = new String("# TableViewColumn");
          output.write(str,0,str.length());
          output.newLine();
         // Internal names of the shown columns in display order, for parseColumns to read back.
         // With no columns the line is empty, and ReadSettings ignores empty lines after the first
         // section.
         for (int i=0;i < columns.size(); i++)
         {
            if (i > 0)
               buf1.append(","+getDefaults((Integer)columns.elementAt(i)));
            else
               buf1 = new StringBuffer(getDefaults((Integer)columns.elementAt(i)));
         }
         str = new String(buf1);
	 output.write(str,0,str.length());
	 output.newLine();
         str = new String(":");
         output.write(str,0,str.length());
         output.newLine();

         str = new String("# TableViewHeader");
         output.write(str,0,str.length());
         output.newLine();
         buf = new StringBuffer();
         buf3 = null;

         s = new String("                                                                                                     ");
         int i1, i2;
         j = 0;
         buf3 = new StringBuffer();
         // Each label is cut or padded to its column width and the columns are joined by one
         // blank, so the header lines up with the dash line written below it.
         for (int i=0; i < columns.size(); i++)
         {
            nlsStr = new String();
            j = ((Integer)columns.elementAt(i)).intValue();
            Integer order = (Integer)columns.elementAt(i);
            Field = getNLSDefaults((Integer)columns.elementAt(i));
            // Lengths are measured in bytes of the default charset, not in characters.
            byte[] b = Field.getBytes();
            i1 = ((Integer)widths.elementAt(order)).intValue();
            // With width 6 and label "Age" the output is "Age" plus 3 blanks; with width 5 and
            // "Abstract" it is "Abstr" with no padding.
            if (i1 > b.length)
            {
               buf4 = new StringBuffer(s.substring(0,i1-b.length));  // add some blanks
               i2 = b.length;   // set width to the narrower length of getNLSDefaults
            }
            else
            {
               buf4 = new StringBuffer("");
               i2 = i1;
            }
            nlsStr = new String(b,0,i2);
            if (nlsStr.length() < 1)
            {
               nlsStr = new String(" ");   // need blank char for nextStanza()
               // Dropping one padding blank keeps the column at its width once the empty label has
               // become a single blank: width 4 gives one blank plus 3.
               if (buf4.length() > 0)
                  buf4.setLength(buf4.length() - 1);
            }
            if (i > 0)
               buf3.append(" "+nlsStr+buf4);
            else
               buf3.append(nlsStr+buf4);
         }

         str = new String(buf3);
         output.write(str,0,str.length());
         output.newLine();

         // Write dash --- -----  lines
         Headers = new String("---------------------------------------------------------------------------------");
         // One run of dashes per column, as long as its width and separated by blanks; parseWidths
         // recovers the widths from these lengths.
         for (int i=0; i < columns.size(); i++)
         {
             Integer col = (Integer)columns.elementAt(i);
             j = ((Integer)widths.elementAt(col)).intValue();
             if (i > 0)
                buf.append(" "+Headers.substring(0,j));
             else
                buf = new StringBuffer(Headers.substring(0,j));
         }
         str = new String(buf);
         output.write(str,0,str.length());
         output.newLine();

         str = new String(":");
         output.write(str,0,str.length());
         output.newLine();
      }
      catch (IOException e)
      {
         System.err.println("IO Exception"+e);
      }
   }



   public void WriteSettings()
   {
       String str;
       BufferedWriter output = null;
       try
       {
          // FileWriter replaces the file's contents. The stanza sections come first because
          // ReadSettings numbers the sections by their ':' lines in this order: stanza format,
          // stanza columns, table format, table columns, table header.
          output = new BufferedWriter( new FileWriter(fmtFile));
          WriteStanzaView(output);
          WriteTableView(output);
          output.close();
       }
       catch (IOException e)
       { System.err.println("IO Exception"+e); }
       finally
       {
          // Runs whenever the writer was created; closing a BufferedWriter that is already closed
          // has no effect.
          if (output != null)
             try { output.close(); } catch (IOException e) { }
       }
   }


   // const (NONE) is index=0 of the Default* and NLS* vectors
   public void ReadSettings()
   {
      String h;
      BufferedReader input = null;
      int i;
      int j;
      int k;

      // Any pending read first rebuilds every vector from scratch, so the positions stored in the
      // file are applied to a fresh default layout.
      if ( needsRead || needsInit)
      {
         outList = new Vector();
         columns = new Vector();
         widths = new Vector(30);
         formats = new Vector(30);
         stzList = new Vector();

         // Slot 0 of formats and widths belongs to the none entry, so later entries line up with
         // field positions.
         formats.addElement(new String("s"));
         widths.addElement(new Integer(25));
         i = 0;

         if (type == 0)
         {
            // Only the size of this vector is used. Names and labels come from getDbname and
            // getFieldName with the same index, so each db field's name and label land at the same
            // position.
            Vector dbNames = table.getTable();  // dbNames.dbName/filedName tbl objects
            DefaultDefects = new Vector();
            NLSDefects = new Vector();
            // Position 0 holds the none label in both vectors, which is why the lookups start at
            // 1.
            DefaultDefects.addElement( (String)locResource.handleGetObject("STR_CFG_NONE") );
            NLSDefects.addElement( (String)locResource.handleGetObject("STR_CFG_NONE") );

            // fill STR_ -> (String) object
            for (j=1; j < StringDefects.length+1; j++)
               DefaultDefects.addElement( StringDefects[j-1] );

            // fill all dbNames as (String)
            for (j=0; j < dbNames.size(); j++)
               DefaultDefects.addElement( table.getDbname(j) );

            // fill NLS STR_ -> as (String) object
            for (j=1; j < NLSStringDefects.length+1; j++)
               NLSDefects.addElement( (String)locResource.handleGetObject(NLSStringDefects[j-1]) );

            // fill all table dbNames -> fieldName as NLS String object
            for (j=0; j < dbNames.size(); j++)
               NLSDefects.addElement( table.getFieldName(j) );

            // now init outList Vector of 'available entries'
            // and formats and widths [for 25]
            for (j=1; j < DefaultDefects.size(); j++)
            {
                // Every field starts hidden, with format "s" and width 25, and parseColumns later
                // moves the shown ones into columns. For users with 3 db fields, outList becomes 1
                // to 11 and widths gets 12 entries.
                outList.addElement(new Integer(j));
                formats.addElement(new String("s"));
                widths.addElement(new Integer(25));
            }
          }


          // The branches for types 1, 2, 4, 3 and 5 repeat the defect construction with their own
          // lists; only the branch matching type runs.
          if (type == 1)
          {
            Vector dbNames = table.getTable();
            DefaultFeatures = new Vector();
            NLSFeatures = new Vector();
            DefaultFeatures.addElement( (String)locResource.handleGetObject("STR_CFG_NONE") );
            NLSFeatures.addElement( (String)locResource.handleGetObject("STR_CFG_NONE") );

            for (j=1; j < StringFeatures.length+1; j++)
               DefaultFeatures.addElement( StringFeatures[j-1] );

            for (j=0; j < dbNames.size(); j++)
               DefaultFeatures.addElement( table.getDbname(j) );

            for (j=1; j < NLSStringFeatures.length+1; j++)
               NLSFeatures.addElement( (String)locResource.handleGetObject(NLSStringFeatures[j-1]) );

            for (j=0; j < dbNames.size(); j++)
               NLSFeatures.addElement( table.getFieldName(j) );
            // now init outList Vector of 'available entries'
            // and formats and widths [for 25]
            for (j=1; j < DefaultFeatures.size(); j++)
            {
                outList.addElement(new Integer(j));
                formats.addElement(new String("s"));
                widths.addElement(new Integer(25));
            }
         }

         if (type == 2)
         {
             Vector dbNames = table.getTable();
             DefaultParts = new Vector();
             NLSParts = new Vector();
             DefaultParts.addElement((String) locResource.handleGetObject("STR_CFG_NONE"));
             NLSParts.addElement((String) locResource.handleGetObject("STR_CFG_NONE"));


             for (j=1; j < StringParts.length+1; j++)
               DefaultParts.addElement( StringParts[j-1] );

             for (j=0; j < dbNames.size(); j++)
               DefaultParts.addElement( table.getDbname(j) );

             for (j=1; j < NLSStringParts.length+1; j++)
               NLSParts.addElement( (String)locResource.handleGetObject(NLSStringParts[j-1]) );

             for (j=0; j < dbNames.size(); j++)
               NLSParts.addElement( table.getFieldName(j) );
             // now init outList Vector of 'available entries'
             // and formats and widths [for 25]
             for (j=1; j < DefaultParts.size(); j++)
             {
                outList.addElement(new Integer(j));
                formats.addElement(new String("s"));
                widths.addElement(new Integer(25));
             }
         }

         if (type == 4)
         {
             Vector dbNames = table.getTable();
             DefaultUsers = new Vector();
             NLSUsers = new Vector();
             DefaultUsers.addElement((String) locResource.handleGetObject("STR_CFG_NONE"));
             NLSUsers.addElement((String) locResource.handleGetObject("STR_CFG_NONE"));

             for (j=1; j < StringUsers.length+1; j++)
               DefaultUsers.addElement( StringUsers[j-1] );

             for (j=0; j < dbNames.size(); j++)
               DefaultUsers.addElement( table.getDbname(j) );

             for (j=1; j < NLSStringUsers.length+1; j++)
               NLSUsers.addElement( (String)locResource.handleGetObject(NLSStringUsers[j-1]) );

             for (j=0; j < dbNames.size(); j++)
               NLSUsers.addElement( table.getFieldName(j) );
             // now init outList Vector of 'available entries'
             // and formats and widths [for 25]
             for (j=1; j < DefaultUsers.size(); j++)
             {
                outList.addElement(new Integer(j));
                formats.addElement(new String("s"));
                widths.addElement(new Integer(25));
             }
         }

         if (type == 3)
         {
             Vector dbNames = table.getTable();
             DefaultReleases = new Vector();
             NLSReleases = new Vector();
             DefaultReleases.addElement((String) locResource.handleGetObject("STR_CFG_NONE"));
             NLSReleases.addElement((String) locResource.handleGetObject("STR_CFG_NONE"));

             for (j=1; j < StringReleases.length+1; j++)
               DefaultReleases.addElement( StringReleases[j-1] );

             for (j=0; j < dbNames.size(); j++)
               DefaultReleases.addElement( table.getDbname(j) );

             for (j=1; j < NLSStringReleases.length+1; j++)
               NLSReleases.addElement( (String)locResource.handleGetObject(NLSStringReleases[j-1]) );

             for (j=0; j < dbNames.size(); j++)
               NLSReleases.addElement( table.getFieldName(j) );
             // now init outList Vector of 'available entries'
             // and formats and widths [for 25]
             for (j=1; j < DefaultReleases.size(); j++)
             {
                outList.addElement(new Integer(j));
                formats.addElement(new String("s"));
                widths.addElement(new Integer(25));
             }
         }
         if (type == 5)
         {
             Vector dbNames = table.getTable();
             DefaultWorkareas = new Vector();
             NLSWorkareas = new Vector();
             DefaultWorkareas.addElement((String) locResource.handleGetObject("STR_CFG_NONE"));
             NLSWorkareas.addElement((String) locResource.handleGetObject("STR_CFG_NONE"));

             for (j=1; j < StringWorkareas.length+1; j++)
               DefaultWorkareas.addElement( StringWorkareas[j-1] );

             for (j=0; j < dbNames.size(); j++)
               DefaultWorkareas.addElement( table.getDbname(j) );

             for (j=1; j < NLSStringWorkareas.length+1; j++)
               NLSWorkareas.addElement( (String)locResource.handleGetObject(NLSStringWorkareas[j-1]) );

             for (j=0; j < dbNames.size(); j++)
               NLSWorkareas.addElement( table.getFieldName(j) );
             // now init outList Vector of 'available entries'
             // and formats and widths [for 25]
             for (j=1; j < DefaultWorkareas.size(); j++)
             {
                outList.addElement(new Integer(j));
                formats.addElement(new String("s"));
                widths.addElement(new Integer(25));
             }
         }
         // Cleared only after the vectors are built, so a later call rebuilds them only when
         // needsRead is set or setNeedsInit(true) asks for it.
         needsInit = false;
      }  // if (needsRead || needsInit)

      if (needsRead)
      {
        try
        {
            int swit = 0;
            char c;
            h = null;
            input = new BufferedReader(new FileReader(fmtFile));
            // swit counts ':' lines: 0 is stanza format, 1 stanza columns, 2 table format, 3 table
            // columns, 4 table header and dashes. Lines starting with '#' are skipped in every
            // section.
            while ((h = input.readLine()) != null)
            {
               if (!(h.length() == 0))
               {
                   c = h.charAt(0);
                   if (c == '#')
                      continue;
                   if (c == ':')
                   {
                      swit++;
                      continue;
                   }
               }
               // Empty lines reach addStzObject here and become blank rows, because the length
               // check above guards only the '#' and ':' tests.
               if (swit == 0)  // < Stanza View format
               {
                  addStzObject(h);
               }
               else if (!(h.length() == 0))  // Handle 'normal' Format
               {
                  // No branch handles section 2 or anything after section 4, so those lines are
                  // passed over.
                  if (swit == 1)  // Stanza View columns
                  {
                     reorderDefaults(h);
                  }
                  else if (swit == 3)  // Table View columns
                  {
                     parseColumns(h);
                  }
                  else if (swit == 4)  // add for Column Width
                  {
                     // In the header section only a line starting with '-' is parsed, which passes
                     // over the label line before the dash line.
                     if ((c = h.charAt(0)) == '-')
                     {
                        parseWidths(h);
                     }
                  }
               }
            }
            input.close();
            // Cleared only after a full read. On an IOException it stays true, so the next call
            // rebuilds the defaults and reads again.
            needsRead = false;
        }
        catch (IOException e)
        { System.err.println("IO Exception"+e); }
        finally
        {
            if (input != null)
               try { input.close(); } catch (IOException e) { }
        }
     }
   }





   /**
    * Reads defect.tbl and defect.fmt from the working directory and writes the format back. It
    * exits with status 1 on any error.
    */
   public static void main(String args[])
   {
        try
        {
            tblModel tbl;
            tbl = new tblModel(new File("defect.tbl"));
            tbl.ReadSettings();
            // Type 0 selects the defect lists. The tbl file is read first because this object
            // builds its field lists from tbl's names.
            fmtModel fTest = new fmtModel(new File("defect.fmt"),tbl,0);
            fTest.ReadSettings();
            // Writes back to the same file, replacing what was read.
            fTest.WriteSettings();
        }
        catch (Throwable t)
        {
            System.err.println("Exception occurred in main() of ldPage"+t);
            System.exit(1);
        }
    } // main()

}
