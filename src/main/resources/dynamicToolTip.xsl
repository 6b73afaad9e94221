<?xml version="1.0" encoding="UTF-8"?>
<!--
  Turns a tooltip document into the HTML of a Swing tooltip. The document is an html element that
  holds the tooltip's text and markup. An element with a visible attribute is shown only while the
  document also holds a <visible name="..."/> element of that name (XmlToolTip.setVisible adds and
  removes those); the visible elements themselves are not shown.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" omit-xml-declaration="yes"/>

  <xsl:template match="/html">
    <html><xsl:apply-templates/></html>
  </xsl:template>

  <xsl:template match="visible"/>

  <xsl:template match="*[@visible]">
    <xsl:if test="/html/visible[@name = current()/@visible]">
      <xsl:copy>
        <xsl:apply-templates select="@*[name() != 'visible'] | node()"/>
      </xsl:copy>
    </xsl:if>
  </xsl:template>

  <xsl:template match="@* | node()">
    <xsl:copy>
      <xsl:apply-templates select="@* | node()"/>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
