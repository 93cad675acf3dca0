/*
 * Gives the string table for locales whose language is ko, chosen by ResourceBundle.getBundle
 * ahead of the base tcResource class. The labels, menus and help entries hold Korean text directly
 * in the source, so the file must be compiled with an encoding that keeps those characters intact.
 * Some notice lines are shortened or padded with spaces instead of following the default wording.
 * A key missing here is resolved through the parent tcResource.
 */
package com.ibm.vatc.tcmerge;

import java.util.ListResourceBundle;

/**
 * Implements tcResource
 *
 * The contents of this class is a set of key/value pairs.
 * Typically the translator will only need to translate the value. Note
 * that an entry must conform to the following form:
 * {"key", "value"},//Comment is allowed here
 */
public class tcResource_ko extends ListResourceBundle
{
    /**
     * Returns the static array that ListResourceBundle turns into its key lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Font face MINCHO at point size 10 is given here as text, like every other value.
     */
    static final Object[][] contents =
    {
        {"STR_BROWSE", "검색..."},
        {"STR_CANCEL", "취소"},
        {"STR_APPLY", "적용"},
        {"STR_OPEN", "열기"},
        {"STR_CANCEL", "취소"},
        {"STR_HELP", "도움말"},
        {"STR_OK", "OK"},
        {"STR_SET", "설정"},
        {"STR_DEFAULTS", "기본값"},
        {"STR_YES", "예"},
        {"STR_NO", "아니오"},

        {"MENU_FILE", "파일"},
        {"ITEM_CLOSE", "닫기"},
        {"ITEM_PAGE_SETUP", "페이지 설정..."},
        {"TITLE_PRINT", "인쇄"},
        {"ITEM_PRINT", "인쇄..."},
        {"ITEM_EXIT", "나감"},

        {"MENU_EDIT", "편집"},
        {"ITEM_UNDO", "되돌리기"},
        {"ITEM_REDO", "재실행"},
        {"ITEM_COPY", "복사"},
        {"ITEM_PASTE", "붙이기"},

        {"MENU_OPTION", "옵션"},

        {"MENU_HELP", "도움말"},
        {"STR_HELP_INDEX", "도움말 색인"},
        {"STR_GENERAL_HELP", "일반 도움말"},
        {"STR_USING_HELP", "도움말 사용법"},
        {"STR_HELP_CONTENTS", "도움말 목차"},
        {"STR_PRODUCT_INFO", "제품 정보"},

        {"STR_ABOUTTITLE", "제품 정보"},
        {"STR_PRODUCTTEXT", "IBM VisualAge TeamConnection, " +
                             "버전 3 릴리스 0 개정 1, 5639-F07"},
        {"STR_COPYRIGHTTEXT", "(C)Copyright, IBM Corp., 1997,1998.  " +
                               "All rights reserved. Licensed Materials -"},
        {"STR_COPYRIGHTTEXT2", "Property of IBM. US Government Users Restricted Rights."
                               +"      "},
        {"STR_COPYRIGHTTEXT3", "          " },
        {"STR_TRADEMARKTEXT", "IBM은 International Business Machines " +
                               "Corporation의 등록상표입니다."},
        {"STR_TRADEMARKTEXT2", " "},

        {"STR_FONT_FACENAME", "MINCHO"},
        {"STR_FONT_POINTSIZE", "10"},

      };
}
