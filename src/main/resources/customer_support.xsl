<?xml version="1.0" encoding="UTF-8"?>
<!--
  Turns one SupportArea of the customer support file into the HTML of its tab: each Item becomes a
  line, with its label in bold before its text.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" omit-xml-declaration="yes"/>

  <xsl:template match="SupportArea">
    <html>
      <body>
        <xsl:for-each select="Item">
          <p>
            <xsl:if test="@label">
              <b><xsl:value-of select="@label"/>: </b>
            </xsl:if>
            <xsl:value-of select="."/>
          </p>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
