attribute vec4 a_Position;
attribute vec2 a_Texture;
uniform mat4 u_Matrix;
uniform vec2 v_Padding;
varying vec2 v_TexCoord;

void main() {
    gl_Position = u_Matrix * a_Position;
    v_TexCoord = a_Texture * (vec2(1.0) - 2.0 * v_Padding) + v_Padding;
}
