<!DOCTYPE html>
<html>
<head><title>www.fantacalcio.kataweb.it</title></head>
<body>
<table id="table-1">
 <tr><th>Calciatore</th><th>Ruolo</th><th>Squadra</th><th>Presenze</th><th>Gol</th><th>Amm.</th><th>Esp.</th><th>Media voto</th><th>Fantamedia</th></tr>
 <tr><td>TOTTI Francesco</td><td>A</td><td>Roma</td><td>20</td><td>8</td><td>2</td><td>0</td><td>6,85</td><td>8,45</td></tr>
 <tr><td>BUFFON Gianluigi</td><td>P</td><td>Juventus</td><td>25</td><td></td><td>1</td><td>0</td><td>6,40</td><td>5,90</td></tr>
 <tr><td>PIRLO Andrea</td><td>C</td><td>Juventus</td><td>18</td><td>3</td><td></td><td>0</td><td>6,50</td><td>7,20</td></tr>
 <tr><td>HIGUAIN Gonzalo Gerardo</td><td>A</td><td>Napoli</td><td>24</td><td>14</td><td>3</td><td>1</td><td>6,55</td><td>8,90</td></tr>
 <tr><td>DE ROSSI Daniele</td><td>C</td><td>Roma</td><td>21</td><td>1</td><td>7</td><td>1</td><td>6,10</td><td>6,05</td></tr>
 <tr><td>ICARDI Mauro</td><td>A</td><td>Inter</td><td>26</td><td>16</td><td>4</td><td>0</td><td>6,30</td><td>8,60</td></tr>
 <tr><td>JORGINHO</td><td>C</td><td>Napoli</td><td>15</td><td>0</td><td>2</td><td>0</td><td>6,00</td><td>6,10</td></tr>
</table>
</body>
</html>
