package com.ibm.vatc.tcmerge;

import java.text.MessageFormat;

/**
 * Exception class.
 * <br>
 * This class takes an error type. A valid error type is one of the numeric
 * constants defined in the class. This type is then used to look up the
 * appropriate error message text from a Resource Bundle.
 */
class TCMergeException extends Exception
    {
    /**
     * Holds the final, formatted message text. Nothing is passed to the Exception superclass, so
     * callers read the text through toString() rather than getMessage().
     */
    String errorMessage;
    /**
     * Each code selects one resource key in the constructors below. The values only need to be
     * distinct, because a duplicate would be a duplicate case label, which does not compile. Each
     * code is handled by exactly one constructor, the one whose argument count matches the
     * placeholders in its message text.
     */
    public static final int CANNOT_READ_FILE = 1;
    public static final int CANNOT_BE_DIRECTORY = 2;
    public static final int NO_INPUT_SPECIFIED = 3;
    public static final int CHECK_REPLACE_TO_OVER_WRITE_FILE = 4;
    public static final int IGNORE_TEXT_IN_COLUMNS_INVALID_FORMAT = 5;
    public static final int GO_TO_DIFFERENCE_NUMBER_INVALID_FORMAT = 6;
    public static final int EDIT_LINE_INVALID_FORMAT = 7;
    public static final int CANNOT_LOCATE_HELP = 8;
    public static final int PRIME_UNIQUE_IDENTICAL = 9;
    public static final int SPECIFY_OUT_PARAMETER = 10;
    public static final int SPECIFY_TITLES_PARAMETER = 11;
    public static final int SPECIFY_IGNORE_COLS_PARAMETER = 12;
    public static final int SPECIFY_IGNORE_BLANKS_PARAMETER = 13;
    public static final int SPECIFY_PRIMEOUT_PARAMETER = 14;
    public static final int SPECIFY_IGNOREUNIQUE_PARAMETER = 15;
    public static final int COMMAND_LINE_HELP = 16;
    public static final int INVALID_FLAG = 17;
    public static final int INPUT_FILES_IDENTICAL = 18;
    public static final int FILE_CREATION_ERROR= 19;
    public static final int CANNOT_WRITE_TO_FILE = 20;
    public static final int OUTPUT_FILE_EXISTS = 21;
    public static final int PRIMEOUT_MUST_MATCH = 22;
    public static final int IGNORE_UNIQUE_NOT_VALID = 23;
    public static final int IGNORE_UNIQUE_MUST_MATCH = 24;
    public static final int NUM_TITLES_SHOULD_MATCH = 25;
    public static final int TOO_MANY_INPUT_FILES = 26;
    public static final int SPECIFY_OUT_FLAG = 27;
    public static final int IS_NOT_A_DIRECTORY = 28;
    public static final int CANNOT_BE_DIR_FOR_FILE_MERGE = 29;
    public static final int CANNOT_BE_FILE_FOR_DIR_MERGE = 30;
    public static final int SPECIFY_FILE_WITH_OUT_FOR_FILE_MERGE = 31;
    public static final int SPECIFY_DIR_WITH_OUT_FOR_DIR_MERGE = 32;
    public static final int DIR_CREATION_ERROR = 33;
    public static final int AUTOMERGE_AND_IGNORE_UNIQUE_SELECTED = 34;
    public static final int AUTOMERGE_AND_IGNORE_UNIQUE_FLAGS = 35;
    public static final int AUTOMERGE_INVALID_FOR_2WAY = 36;
    public static final int NO_COMMON_FILES = 37;


    /**
     * This constructor is used for error whose text does NOT take parameters.
     *
     * @param  errorTypeInt  The value of a valid error type as defined above.
     */
    public TCMergeException(int errorTypeInt)
    {
        // Only the codes listed here take no arguments, so a caller must pick the constructor
        // whose parameter count matches the code. The text is used as stored, without
        // MessageFormat, so no placeholder or quote processing happens here.
        switch (errorTypeInt)
        {
            case COMMAND_LINE_HELP:
                errorMessage = tcmerge.locResource.getString("STR_COMMAND_LINE_HELP");
                break;
            case CANNOT_LOCATE_HELP:
                errorMessage = tcmerge.locResource.getString("STR_CANNOT_LOCATE_HELP");
                break;
            case AUTOMERGE_AND_IGNORE_UNIQUE_SELECTED:
                errorMessage = tcmerge.locResource.getString("STR_AUTOMERGE_AND_IGNORE_UNIQUE_SELECTED");
                break;
            case AUTOMERGE_INVALID_FOR_2WAY:
                errorMessage = tcmerge.locResource.getString("STR_AUTOMERGE_INVALID_FOR_2WAY");
                break;
            case IGNORE_UNIQUE_NOT_VALID:
                errorMessage = tcmerge.locResource.getString("STR_IGNORE_UNIQUE_NOT_VALID");
                break;
            case SPECIFY_IGNOREUNIQUE_PARAMETER:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_IGNOREUNIQUE_PARAMETER");
                break;
            case SPECIFY_IGNORE_BLANKS_PARAMETER:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_IGNORE_BLANKS_PARAMETER");
                break;
            case SPECIFY_IGNORE_COLS_PARAMETER:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_IGNORE_COLS_PARAMETER");
                break;
            case SPECIFY_OUT_PARAMETER:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_OUT_PARAMETER");
                break;
            case SPECIFY_OUT_FLAG:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_OUT_FLAG");
                break;
            case SPECIFY_PRIMEOUT_PARAMETER:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_PRIMEOUT_PARAMETER");
                break;
            case SPECIFY_TITLES_PARAMETER:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_TITLES_PARAMETER");
                break;
            case AUTOMERGE_AND_IGNORE_UNIQUE_FLAGS:
                errorMessage = tcmerge.locResource.getString("STR_AUTOMERGE_AND_IGNORE_UNIQUE_FLAGS");
                break;
            case NUM_TITLES_SHOULD_MATCH:
                errorMessage = tcmerge.locResource.getString("STR_NUM_TITLES_SHOULD_MATCH");
                break;
            case TOO_MANY_INPUT_FILES:
                errorMessage = tcmerge.locResource.getString("STR_TOO_MANY_INPUT_FILES");
                break;
            case NO_COMMON_FILES:
                // This resource key does not follow the STR_ plus constant-name pattern used by
                // the other cases, so renaming keys must keep this mapping.
                errorMessage = tcmerge.locResource.getString("STR_ERROR_DIRECTORY");
                break;
        } //endswitch
    }   //End Constructor


    /**
     * This constructor is used for error whose text takes one parameter.
     *
     * @param  errorTypeInt  The value of a valid error type as defined above.
     * @param  p1            The replacement text for the first placeholder.
     */
    public TCMergeException(int errorTypeInt, String p1)
    {
        // Codes whose message text contains one placeholder, {0}.
        switch (errorTypeInt)
        {
            case FILE_CREATION_ERROR:
                errorMessage = tcmerge.locResource.getString("STR_FILE_CREATION_ERROR");
                break;
            case CANNOT_WRITE_TO_FILE:
                errorMessage = tcmerge.locResource.getString("STR_CANNOT_WRITE_TO_FILE");
                break;
            case IS_NOT_A_DIRECTORY:
                errorMessage = tcmerge.locResource.getString("STR_IS_NOT_A_DIRECTORY");
                break;
            case CANNOT_BE_DIRECTORY:
                errorMessage = tcmerge.locResource.getString("STR_CANNOT_BE_DIRECTORY");
                break;
            case CANNOT_BE_DIR_FOR_FILE_MERGE:
                errorMessage = tcmerge.locResource.getString("STR_CANNOT_BE_DIR_FOR_FILE_MERGE");
                break;
            case CANNOT_BE_FILE_FOR_DIR_MERGE:
                errorMessage = tcmerge.locResource.getString("STR_CANNOT_BE_FILE_FOR_DIR_MERGE");
                break;
            case SPECIFY_FILE_WITH_OUT_FOR_FILE_MERGE:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_FILE_WITH_OUT_FOR_FILE_MERGE");
                break;
            case SPECIFY_DIR_WITH_OUT_FOR_DIR_MERGE:
                errorMessage = tcmerge.locResource.getString("STR_SPECIFY_DIR_WITH_OUT_FOR_DIR_MERGE");
                break;
            case OUTPUT_FILE_EXISTS:
                errorMessage = tcmerge.locResource.getString("STR_OUTPUT_FILE_EXISTS");
                break;
            case CANNOT_READ_FILE:
                errorMessage = tcmerge.locResource.getString("STR_CANNOT_READ_FILE");
                break;
            case NO_INPUT_SPECIFIED:
                errorMessage = tcmerge.locResource.getString("STR_NO_INPUT_SPECIFIED");
                break;
            case CHECK_REPLACE_TO_OVER_WRITE_FILE:
                errorMessage = tcmerge.locResource.getString("STR_CHECK_REPLACE_TO_OVER_WRITE_FILE");
                break;
            case IGNORE_TEXT_IN_COLUMNS_INVALID_FORMAT:
                errorMessage = tcmerge.locResource.getString("STR_IGNORE_TEXT_IN_COLUMNS_INVALID_FORMAT");
                break;
            case DIR_CREATION_ERROR:
                errorMessage = tcmerge.locResource.getString("STR_DIR_CREATION_ERROR");
                break;
            case PRIMEOUT_MUST_MATCH:
                errorMessage = tcmerge.locResource.getString("STR_PRIMEOUT_MUST_MATCH");
                break;
            case IGNORE_UNIQUE_MUST_MATCH:
                errorMessage = tcmerge.locResource.getString("STR_IGNORE_UNIQUE_MUST_MATCH");
                break;
            case PRIME_UNIQUE_IDENTICAL:
                errorMessage = tcmerge.locResource.getString("STR_PRIME_UNIQUE_IDENTICAL");
                break;
            case INVALID_FLAG:
                errorMessage = tcmerge.locResource.getString("STR_INVALID_FLAG");
                break;
        } //endswitch

        // MessageFormat replaces {0} with p1. For example, a stored text "Cannot read {0}." with
        // p1 "a.txt" gives "Cannot read a.txt.". Single quotes in the resource text are quoting
        // characters to MessageFormat, so a literal apostrophe must be written as two.
        Object[] errorArgs = { p1 };
        MessageFormat formatter = new MessageFormat(errorMessage);
        errorMessage = formatter.format(errorArgs);
    }   //End Constructor


    /**
     * This constructor is used for error whose text takes two parameters.
     *
     * @param  errorTypeInt  The value of a valid error type as defined above.
     * @param  p1            The replacement text for the first placeholder.
     * @param  p2            The replacement text for the second placeholder.
     */
    public TCMergeException(int errorTypeInt, String p1, String p2)
    {
        // Codes whose message text contains two placeholders, {0} and {1}.
        switch (errorTypeInt)
        {
            case GO_TO_DIFFERENCE_NUMBER_INVALID_FORMAT:
                errorMessage = tcmerge.locResource.getString("STR_GO_TO_DIFFERENCE_NUMBER_INVALID_FORMAT");
                break;
            case INPUT_FILES_IDENTICAL:
                errorMessage = tcmerge.locResource.getString("STR_INPUT_FILES_IDENTICAL");
                break;
        } //endswitch

        // p1 fills {0} and p2 fills {1}. A placeholder with no matching argument stays in the text
        // as written.
        Object[] errorArgs = { p1, p2 };
        MessageFormat formatter = new MessageFormat(errorMessage);
        errorMessage = formatter.format(errorArgs);
    }   //End Constructor


    /**
     * This constructor is used for error whose text takes three parameters.
     *
     * @param  errorTypeInt  The value of a valid error type as defined above.
     * @param  p1            The replacement text for the first placeholder.
     * @param  p2            The replacement text for the second placeholder.
     * @param  p3            The replacement text for the third placeholder.
     */
    public TCMergeException(int errorTypeInt, String p1, String p2, String p3)
    {
        // Only EDIT_LINE_INVALID_FORMAT takes three placeholders, {0} to {2}.
        switch (errorTypeInt)
        {
            case EDIT_LINE_INVALID_FORMAT:
                errorMessage = tcmerge.locResource.getString("STR_EDIT_LINE_INVALID_FORMAT");
                break;
        } //endswitch

        // The arguments fill {0}, {1} and {2} in order.
        Object[] errorArgs = { p1, p2, p3 };
        MessageFormat formatter = new MessageFormat(errorMessage);
        errorMessage = formatter.format(errorArgs);
    }   //End Constructor



    /**
     * Return the text of the error message.
     *
     * @return  The text of the error message.
     */
    public String toString()
    {
        // Returns the text built in the constructor. Dialogs such as the one in TCMergeHelp show
        // this string directly.
        return errorMessage;
    }   //End  toString

}   //End Class TCMergeException
