/*
 * Builds one fixed view tree for a detailed rating item entirely in code and returns its root,
 * keeping no state between calls. inflateLayout creates each node with new, sets its colours,
 * alignment, stretch modes and id, and for some labels a string or drawable resource, then
 * attaches it to its parent with addView. The root stacks a body row over a bottom bar. The body
 * holds a left column of label rows, a childless strip, and a right column of captioned rows that
 * end in either five star images or a value label. Many labels get no text here and the stars all
 * share one drawable, so once only the root is held, their ids are what tell those nodes apart.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

/**
 * Use this class to create and inflate the view GAME_CARD_RATING_DETAILED_ITEM_CONTENT.
 */
public class GAME_CARD_RATING_DETAILED_ITEM_CONTENT implements DoNotObfuscate
{

	/**
	 * Inflate view from code.
	 * @return parent view containing all GAME_CARD_RATING_DETAILED_ITEM_CONTENT elements.
	 */
	public static View inflateLayout()
	{
		{

			// Root of the tree and the only node returned. Its two children are added in this
			// order: the body row n2, then the bottom bar n65.
			VerticalLayout n1 = new VerticalLayout();
			n1.setBackgroundColor(Color.rgb(0x00ffffff));
			// Alignment values are cast to byte, and only 20 and 6 occur where alignment is set.
			// Containers and the left column's rows use 20. The right column's rows, the bottom
			// bar and most labels use 6. n6 is the one label that uses 20.
			n1.setContentAlignment((byte)20);
			n1.setStretchHorizontalMode(4);
			n1.setStretchVerticalMode(2);
			{

				// Body row with three side-by-side children: the left column n3, the strip n20 and
				// the right column n21. The order of its addView calls fixes the order of these
				// children.
				HorizontalLayout n2 = new HorizontalLayout();
				n2.setContentAlignment((byte)20);
				n2.setStretchHorizontalMode(4);
				n2.setStretchVerticalMode(2);
				n1.addView(n2);
				{

					// Left column, id 234. It stacks a one-label row, a lone label, four two-label
					// rows, and finally the childless layout n19.
					VerticalLayout n3 = new VerticalLayout();
					n3.setContentAlignment((byte)20);
					n3.setId(234);
					n3.setStretchHorizontalMode(4);
					n3.setStretchVerticalMode(2);
					n2.addView(n3);
					{

						// First row holds a single label, id 219, which gets no text here and has
						// no caption beside it.
						HorizontalLayout n4 = new HorizontalLayout();
						n4.setContentAlignment((byte)20);
						n4.setId(220);
						n4.setStretchHorizontalMode(4);
						n3.addView(n4);
						{

							// Like every label inside a row in either column, it sets horizontal
							// stretch mode 2 and vertical mode 4. This is the reverse of the
							// horizontal 4, vertical 2 pair on n1, n2, n3 and n6.
							TextLabel n5 = new TextLabel();
							n5.setContentAlignment((byte)6);
							n5.setId(219);
							n5.setStretchHorizontalMode(2);
							n5.setStretchVerticalMode(4);
							n5.setTextColor(Color.rgb(0x00154573));
							n4.addView(n5);
						}
					}
					{

						// Label added straight to the column rather than inside a row, so nothing
						// shares its line. It gets no text here.
						TextLabel n6 = new TextLabel();
						n6.setContentAlignment((byte)20);
						n6.setId(379);
						n6.setStretchHorizontalMode(4);
						n6.setStretchVerticalMode(2);
						n6.setTextColor(Color.rgb(0x00154573));
						n3.addView(n6);
					}
					{

						// Here and in n10, the text-less label comes before the captioned one,
						// while n13 and n16 put the caption first. The order of addView calls is
						// what sets left-to-right reading order.
						HorizontalLayout n7 = new HorizontalLayout();
						n7.setContentAlignment((byte)20);
						n7.setId(224);
						n7.setStretchHorizontalMode(4);
						n3.addView(n7);
						{

							TextLabel n8 = new TextLabel();
							n8.setContentAlignment((byte)6);
							n8.setId(222);
							n8.setStretchHorizontalMode(2);
							n8.setStretchVerticalMode(4);
							n8.setTextColor(Color.rgb(0x00154573));
							n7.addView(n8);
						}
						{

							TextLabel n9 = new TextLabel();
							n9.setContentAlignment((byte)6);
							n9.setId(223);
							n9.setStretchHorizontalMode(2);
							n9.setStretchVerticalMode(4);
							n9.setText(R.string.TXT_ANS);
							n9.setTextColor(Color.rgb(0x00154573));
							n7.addView(n9);
						}
					}
					{

						HorizontalLayout n10 = new HorizontalLayout();
						n10.setContentAlignment((byte)20);
						n10.setId(227);
						n10.setStretchHorizontalMode(4);
						n3.addView(n10);
						{

							TextLabel n11 = new TextLabel();
							n11.setContentAlignment((byte)6);
							n11.setId(492);
							n11.setStretchHorizontalMode(2);
							n11.setStretchVerticalMode(4);
							n11.setTextColor(Color.rgb(0x00154573));
							n10.addView(n11);
						}
						{

							TextLabel n12 = new TextLabel();
							n12.setContentAlignment((byte)6);
							n12.setId(226);
							n12.setStretchHorizontalMode(2);
							n12.setStretchVerticalMode(4);
							n12.setText(R.string.TXT_AVIS_TITLE);
							n12.setTextColor(Color.rgb(0x00154573));
							n10.addView(n12);
						}
					}
					{

						// Caption from a string resource first, then the label with id 336, which
						// receives no text here.
						HorizontalLayout n13 = new HorizontalLayout();
						n13.setContentAlignment((byte)20);
						n13.setId(230);
						n13.setStretchHorizontalMode(4);
						n3.addView(n13);
						{

							TextLabel n14 = new TextLabel();
							n14.setContentAlignment((byte)6);
							n14.setId(228);
							n14.setStretchHorizontalMode(2);
							n14.setStretchVerticalMode(4);
							n14.setText(R.string.TXT_STATUS_TITLE);
							n14.setTextColor(Color.rgb(0x00154573));
							n13.addView(n14);
						}
						{

							TextLabel n15 = new TextLabel();
							n15.setContentAlignment((byte)6);
							n15.setId(336);
							n15.setStretchHorizontalMode(2);
							n15.setStretchVerticalMode(4);
							n15.setTextColor(Color.rgb(0x00154573));
							n13.addView(n15);
						}
					}
					{

						// Same caption-then-value order as n13. The value label, id 232, is left
						// without text.
						HorizontalLayout n16 = new HorizontalLayout();
						n16.setContentAlignment((byte)20);
						n16.setId(233);
						n16.setStretchHorizontalMode(4);
						n3.addView(n16);
						{

							TextLabel n17 = new TextLabel();
							n17.setContentAlignment((byte)6);
							n17.setId(231);
							n17.setStretchHorizontalMode(2);
							n17.setStretchVerticalMode(4);
							n17.setText(R.string.TXT_GENRE);
							n17.setTextColor(Color.rgb(0x00154573));
							n16.addView(n17);
						}
						{

							TextLabel n18 = new TextLabel();
							n18.setContentAlignment((byte)6);
							n18.setId(232);
							n18.setStretchHorizontalMode(2);
							n18.setStretchVerticalMode(4);
							n18.setTextColor(Color.rgb(0x00154573));
							n16.addView(n18);
						}
					}
					{

						// Childless last child of the left column, with no id, text, alignment or
						// colour. Its only effect comes from its vertical stretch mode.
						VerticalLayout n19 = new VerticalLayout();
						n19.setStretchVerticalMode(4);
						n3.addView(n19);
					}
				}
				{

					// Childless element between the two columns, with id 235, background
					// 0x00d3d3d3 and only a vertical stretch mode set.
					VerticalLayout n20 = new VerticalLayout();
					n20.setBackgroundColor(Color.rgb(0x00d3d3d3));
					n20.setId(235);
					n20.setStretchVerticalMode(4);
					n2.addView(n20);
				}
				{

					// Right column, id 273. Unlike n3, it sets only a vertical stretch mode. It
					// stacks six captioned rows, a hidden box and a final label.
					VerticalLayout n21 = new VerticalLayout();
					n21.setContentAlignment((byte)20);
					n21.setId(273);
					n21.setStretchVerticalMode(2);
					n2.addView(n21);
					{

						// Rows here share one pattern: a caption label, a childless layout with
						// horizontal stretch mode 4, then either a value label or five star
						// images. Rows n22, n30 and n46 set background 0x00ececec and n26, n38 and
						// n54 set none, so the backgrounds alternate from row to row.
						HorizontalLayout n22 = new HorizontalLayout();
						n22.setBackgroundColor(Color.rgb(0x00ececec));
						n22.setContentAlignment((byte)6);
						n22.setId(238);
						n22.setStretchHorizontalMode(4);
						n21.addView(n22);
						{

							TextLabel n23 = new TextLabel();
							n23.setContentAlignment((byte)6);
							n23.setId(236);
							n23.setStretchHorizontalMode(2);
							n23.setStretchVerticalMode(4);
							n23.setText(R.string.TXT_HOUR_TITLE);
							n23.setTextColor(Color.rgb(0x00313131));
							n22.addView(n23);
						}
						{

							// Childless layout between caption and value. The same construct sits
							// in the same position in every captioned row of the right column and
							// in the bottom bar.
							HorizontalLayout n24 = new HorizontalLayout();
							n24.setStretchHorizontalMode(4);
							n22.addView(n24);
						}
						{

							// Value label, id 237, with no text set here. The same holds for n29,
							// id 240, in the next row.
							TextLabel n25 = new TextLabel();
							n25.setContentAlignment((byte)6);
							n25.setId(237);
							n25.setStretchHorizontalMode(2);
							n25.setStretchVerticalMode(4);
							n25.setTextColor(Color.rgb(0x00313131));
							n22.addView(n25);
						}
					}
					{

						HorizontalLayout n26 = new HorizontalLayout();
						n26.setContentAlignment((byte)6);
						n26.setId(241);
						n26.setStretchHorizontalMode(4);
						n21.addView(n26);
						{

							TextLabel n27 = new TextLabel();
							n27.setContentAlignment((byte)6);
							n27.setId(239);
							n27.setStretchHorizontalMode(2);
							n27.setStretchVerticalMode(4);
							n27.setText(R.string.TXT_RECOMMAND_TITLE);
							n27.setTextColor(Color.rgb(0x00313131));
							n26.addView(n27);
						}
						{

							HorizontalLayout n28 = new HorizontalLayout();
							n28.setStretchHorizontalMode(4);
							n26.addView(n28);
						}
						{

							TextLabel n29 = new TextLabel();
							n29.setContentAlignment((byte)6);
							n29.setId(240);
							n29.setStretchHorizontalMode(2);
							n29.setStretchVerticalMode(4);
							n29.setTextColor(Color.rgb(0x00313131));
							n26.addView(n29);
						}
					}
					{

						// Each of the four star rows adds five ImageLabel nodes after its caption
						// and childless layout. All of them start from the same empty-star
						// drawable, so the rows differ only by caption and ids.
						HorizontalLayout n30 = new HorizontalLayout();
						n30.setBackgroundColor(Color.rgb(0x00ececec));
						n30.setContentAlignment((byte)6);
						n30.setId(248);
						n30.setStretchHorizontalMode(4);
						n21.addView(n30);
						{

							TextLabel n31 = new TextLabel();
							n31.setContentAlignment((byte)6);
							n31.setId(242);
							n31.setStretchHorizontalMode(2);
							n31.setStretchVerticalMode(4);
							n31.setText(R.string.TXT_GENERAL_TITLE);
							n31.setTextColor(Color.rgb(0x00313131));
							n30.addView(n31);
						}
						{

							HorizontalLayout n32 = new HorizontalLayout();
							n32.setStretchHorizontalMode(4);
							n30.addView(n32);
						}
						{

							// Ids here run 461 to 465, which lies outside this row's caption id
							// 242 and row id 248. In the other three star rows, by contrast, the
							// star ids sit between caption and row id. Anything that walks stars
							// by id has to use each row's own starting id.
							ImageLabel n33 = new ImageLabel();
							n33.setId(461);
							n33.setImage(R.drawable.n0052_game_card_star_empty);
							n30.addView(n33);
						}
						{

							ImageLabel n34 = new ImageLabel();
							n34.setId(462);
							n34.setImage(R.drawable.n0052_game_card_star_empty);
							n30.addView(n34);
						}
						{

							ImageLabel n35 = new ImageLabel();
							n35.setId(463);
							n35.setImage(R.drawable.n0052_game_card_star_empty);
							n30.addView(n35);
						}
						{

							ImageLabel n36 = new ImageLabel();
							n36.setId(464);
							n36.setImage(R.drawable.n0052_game_card_star_empty);
							n30.addView(n36);
						}
						{

							ImageLabel n37 = new ImageLabel();
							n37.setId(465);
							n37.setImage(R.drawable.n0052_game_card_star_empty);
							n30.addView(n37);
						}
					}
					{

						HorizontalLayout n38 = new HorizontalLayout();
						n38.setContentAlignment((byte)6);
						n38.setId(255);
						n38.setStretchHorizontalMode(4);
						n21.addView(n38);
						{

							TextLabel n39 = new TextLabel();
							n39.setContentAlignment((byte)6);
							n39.setId(249);
							n39.setStretchHorizontalMode(2);
							n39.setStretchVerticalMode(4);
							n39.setText(R.string.TXT_GAME_PLAY_TITLE);
							n39.setTextColor(Color.rgb(0x00313131));
							n38.addView(n39);
						}
						{

							HorizontalLayout n40 = new HorizontalLayout();
							n40.setStretchHorizontalMode(4);
							n38.addView(n40);
						}
						{

							// Star ids 250 to 254 fall between caption 249 and row 255. n46 and
							// n54 repeat this with caption 256, stars 257 to 261 and row 262, then
							// caption 263, stars 264 to 268 and row 269.
							ImageLabel n41 = new ImageLabel();
							n41.setId(250);
							n41.setImage(R.drawable.n0052_game_card_star_empty);
							n38.addView(n41);
						}
						{

							ImageLabel n42 = new ImageLabel();
							n42.setId(251);
							n42.setImage(R.drawable.n0052_game_card_star_empty);
							n38.addView(n42);
						}
						{

							ImageLabel n43 = new ImageLabel();
							n43.setId(252);
							n43.setImage(R.drawable.n0052_game_card_star_empty);
							n38.addView(n43);
						}
						{

							ImageLabel n44 = new ImageLabel();
							n44.setId(253);
							n44.setImage(R.drawable.n0052_game_card_star_empty);
							n38.addView(n44);
						}
						{

							ImageLabel n45 = new ImageLabel();
							n45.setId(254);
							n45.setImage(R.drawable.n0052_game_card_star_empty);
							n38.addView(n45);
						}
					}
					{

						HorizontalLayout n46 = new HorizontalLayout();
						n46.setBackgroundColor(Color.rgb(0x00ececec));
						n46.setContentAlignment((byte)6);
						n46.setId(262);
						n46.setStretchHorizontalMode(4);
						n21.addView(n46);
						{

							TextLabel n47 = new TextLabel();
							n47.setContentAlignment((byte)6);
							n47.setId(256);
							n47.setStretchHorizontalMode(2);
							n47.setStretchVerticalMode(4);
							n47.setText(R.string.TXT_GRAPHIC_TITLE);
							n47.setTextColor(Color.rgb(0x00313131));
							n46.addView(n47);
						}
						{

							HorizontalLayout n48 = new HorizontalLayout();
							n48.setStretchHorizontalMode(4);
							n46.addView(n48);
						}
						{

							ImageLabel n49 = new ImageLabel();
							n49.setId(257);
							n49.setImage(R.drawable.n0052_game_card_star_empty);
							n46.addView(n49);
						}
						{

							ImageLabel n50 = new ImageLabel();
							n50.setId(258);
							n50.setImage(R.drawable.n0052_game_card_star_empty);
							n46.addView(n50);
						}
						{

							ImageLabel n51 = new ImageLabel();
							n51.setId(259);
							n51.setImage(R.drawable.n0052_game_card_star_empty);
							n46.addView(n51);
						}
						{

							ImageLabel n52 = new ImageLabel();
							n52.setId(260);
							n52.setImage(R.drawable.n0052_game_card_star_empty);
							n46.addView(n52);
						}
						{

							ImageLabel n53 = new ImageLabel();
							n53.setId(261);
							n53.setImage(R.drawable.n0052_game_card_star_empty);
							n46.addView(n53);
						}
					}
					{

						HorizontalLayout n54 = new HorizontalLayout();
						n54.setContentAlignment((byte)6);
						n54.setId(269);
						n54.setStretchHorizontalMode(4);
						n21.addView(n54);
						{

							TextLabel n55 = new TextLabel();
							n55.setContentAlignment((byte)6);
							n55.setId(263);
							n55.setStretchHorizontalMode(2);
							n55.setStretchVerticalMode(4);
							n55.setText(R.string.TXT_LIFESPAN_TITLE);
							n55.setTextColor(Color.rgb(0x00313131));
							n54.addView(n55);
						}
						{

							HorizontalLayout n56 = new HorizontalLayout();
							n56.setStretchHorizontalMode(4);
							n54.addView(n56);
						}
						{

							ImageLabel n57 = new ImageLabel();
							n57.setId(264);
							n57.setImage(R.drawable.n0052_game_card_star_empty);
							n54.addView(n57);
						}
						{

							ImageLabel n58 = new ImageLabel();
							n58.setId(265);
							n58.setImage(R.drawable.n0052_game_card_star_empty);
							n54.addView(n58);
						}
						{

							ImageLabel n59 = new ImageLabel();
							n59.setId(266);
							n59.setImage(R.drawable.n0052_game_card_star_empty);
							n54.addView(n59);
						}
						{

							ImageLabel n60 = new ImageLabel();
							n60.setId(267);
							n60.setImage(R.drawable.n0052_game_card_star_empty);
							n54.addView(n60);
						}
						{

							ImageLabel n61 = new ImageLabel();
							n61.setId(268);
							n61.setImage(R.drawable.n0052_game_card_star_empty);
							n54.addView(n61);
						}
					}
					{

						// Starts hidden through setVisible(false), the only node in this method
						// with that call. It has background 0x00ececec and a single label, id 270,
						// with no text set here.
						VerticalLayout n62 = new VerticalLayout();
						n62.setBackgroundColor(Color.rgb(0x00ececec));
						n62.setContentAlignment((byte)20);
						n62.setId(271);
						n62.setStretchHorizontalMode(4);
						n62.setStretchVerticalMode(2);
						n62.setVisible(false);
						n21.addView(n62);
						{

							// Unlike the captioned labels, n63 and n64 set no content alignment
							// and use horizontal mode 4 with vertical mode 2.
							TextLabel n63 = new TextLabel();
							n63.setId(270);
							n63.setStretchHorizontalMode(4);
							n63.setStretchVerticalMode(2);
							n63.setTextColor(Color.rgb(0x00313131));
							n62.addView(n63);
						}
					}
					{

						// Last child of the right column, added directly without a row wrapper or
						// background. Its text is not set here.
						TextLabel n64 = new TextLabel();
						n64.setId(272);
						n64.setStretchHorizontalMode(4);
						n64.setStretchVerticalMode(2);
						n64.setTextColor(Color.rgb(0x00313131));
						n21.addView(n64);
					}
				}
			}
			{

				// Bottom bar, id 277, the root's second child after the body row. Its background
				// is 0x00333333 and its three labels use text colour 0x00ffffff. The left column
				// uses 0x00154573 and the right column 0x00313131.
				HorizontalLayout n65 = new HorizontalLayout();
				n65.setBackgroundColor(Color.rgb(0x00333333));
				n65.setContentAlignment((byte)6);
				n65.setId(277);
				n65.setStretchHorizontalMode(4);
				n1.addView(n65);
				{

					// Caption from TXT_QUESTION, followed by a childless layout and two labels,
					// ids 275 and 276, that get no text here.
					TextLabel n66 = new TextLabel();
					n66.setContentAlignment((byte)6);
					n66.setId(274);
					n66.setStretchHorizontalMode(2);
					n66.setStretchVerticalMode(4);
					n66.setText(R.string.TXT_QUESTION);
					n66.setTextColor(Color.rgb(0x00ffffff));
					n65.addView(n66);
				}
				{

					HorizontalLayout n67 = new HorizontalLayout();
					n67.setStretchHorizontalMode(4);
					n65.addView(n67);
				}
				{

					TextLabel n68 = new TextLabel();
					n68.setContentAlignment((byte)6);
					n68.setId(275);
					n68.setStretchHorizontalMode(2);
					n68.setStretchVerticalMode(4);
					n68.setTextColor(Color.rgb(0x00ffffff));
					n65.addView(n68);
				}
				{

					TextLabel n69 = new TextLabel();
					n69.setContentAlignment((byte)6);
					n69.setId(276);
					n69.setStretchHorizontalMode(2);
					n69.setStretchVerticalMode(4);
					n69.setTextColor(Color.rgb(0x00ffffff));
					n65.addView(n69);
				}
			}
			// Only the root is returned, and every other node is reachable only through it. Each
			// call builds a new tree, so inflating this layout more than once never shares nodes
			// between the results.
			return n1;
		}
	}
}
