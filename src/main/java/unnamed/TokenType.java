package unnamed;

/**
 * The kinds of token an expression is split into: a name, or a number.
 */
enum TokenType
{
  identifier,
  number
}
